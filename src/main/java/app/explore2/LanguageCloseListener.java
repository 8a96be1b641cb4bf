package app.explore2;

import android.view.View;

import app.navigation.FragmentNavigator;

public final class LanguageCloseListener implements View.OnClickListener {
    public final LanguageFragment fragment;

    public LanguageCloseListener(LanguageFragment languageFragment) {
        this.fragment = languageFragment;
    }

    @Override
    public final void onClick(View view) {
        h.d_2 hostActivity = this.fragment.getHostActivity();
        FragmentNavigator.popFragment(hostActivity, LanguageFragment.class);
    }
}
