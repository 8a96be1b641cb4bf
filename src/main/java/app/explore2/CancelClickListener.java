package app.explore2;

import android.view.View;

import host.HostActivity;
import app.navigation.FragmentNavigator;

public final class CancelClickListener implements View.OnClickListener {
    public final ToolFragment fragment;

    public CancelClickListener(ToolFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        FragmentNavigator.INSTANCE.getClass();
        HostActivity hostActivity = fragment.getHostActivity();
        FragmentNavigator.popFragment(hostActivity, ToolFragment.class);
    }
}
