package mivovia.ui;

import android.view.View;

import app.explore2.BaseFragment;
import app.navigation.FragmentNavigator;

/** A close button (or a tap outside a sheet): removes the fragment it was made in. */
public final class NavClickListener implements View.OnClickListener {
    public final BaseFragment fragment;
    public final int kind;

    public NavClickListener(BaseFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        FragmentNavigator.popFragment(fragment.getHostActivity(), fragment.getClass());
    }
}
