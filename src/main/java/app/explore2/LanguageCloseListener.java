/*
 * Closes the language picker when its outer container is tapped, by popping LanguageFragment from
 * the host activity through FragmentNavigator.
 */
package app.explore2;


import androidx.appcompat.app.AppCompatActivity;
import android.view.View;

import app.navigation.FragmentNavigator;

public final class LanguageCloseListener implements View.OnClickListener {
    public final LanguageFragment fragment;

    public LanguageCloseListener(LanguageFragment languageFragment) {
        this.fragment = languageFragment;
    }

    @Override
    public final void onClick(View view) {
        AppCompatActivity hostActivity = this.fragment.getHostActivity();
        FragmentNavigator.popFragment(hostActivity, LanguageFragment.class);
    }
}
