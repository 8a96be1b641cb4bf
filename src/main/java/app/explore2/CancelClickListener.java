/*
 * Closes the tool screen on click by asking FragmentNavigator to pop ToolFragment from the
 * fragment's host activity.
 */
package app.explore2;

import android.view.View;

import brarovel.ai.alledor.activity.BaseActivity;
import app.navigation.FragmentNavigator;

public final class CancelClickListener implements View.OnClickListener {
    public final ToolFragment fragment;

    public CancelClickListener(ToolFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        FragmentNavigator.INSTANCE.getClass();
        BaseActivity hostActivity = fragment.getHostActivity();
        FragmentNavigator.popFragment(hostActivity, ToolFragment.class);
    }
}
