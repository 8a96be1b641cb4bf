/*
 * Closes the generation-limit sheet on tap by popping LimitGenerateFragment from its host
 * activity. The ResultActivity follow-up lives in that fragment's onDestroy.
 */
package app.explore2;


import androidx.appcompat.app.AppCompatActivity;
import android.view.View;

import app.navigation.FragmentNavigator;

public final class LimitCloseListener implements View.OnClickListener {
    public final LimitGenerateFragment fragment;

    public LimitCloseListener(LimitGenerateFragment limitGenerateFragment) {
        this.fragment = limitGenerateFragment;
    }

    @Override
    public final void onClick(View view) {
        AppCompatActivity hostActivity = this.fragment.getHostActivity();
        FragmentNavigator.popFragment(hostActivity, LimitGenerateFragment.class);
    }
}
