/*
 * Handles a click, whatever view was clicked, by popping FeedbackFragment off the host activity's
 * fragment stack.
 */
package app.explore2;

import android.view.View;

import app.navigation.FragmentNavigator;

public final class OpenDialogClickListener implements View.OnClickListener {
    public final FeedbackFragment fragment;

    public OpenDialogClickListener(FeedbackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        FragmentNavigator.INSTANCE.getClass();
        FragmentNavigator.popFragment(this.fragment.getHostActivity(), FeedbackFragment.class);
    }
}
