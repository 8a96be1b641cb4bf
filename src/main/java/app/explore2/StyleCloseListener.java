/*
 * Closes the more-style dialog on tap by popping MoreStyleDialog from the dialog's host activity
 * through FragmentNavigator.
 */
package app.explore2;

import android.view.View;

import app.navigation.FragmentNavigator;

public final class StyleCloseListener implements View.OnClickListener {
    public final MoreStyleDialog dialog;

    public StyleCloseListener(MoreStyleDialog moreStyleDialog) {
        this.dialog = moreStyleDialog;
    }

    @Override
    public final void onClick(View view) {
        MoreStyleDialog moreStyleDialog = this.dialog;
        FragmentNavigator.popFragment(moreStyleDialog.getHostActivity(), MoreStyleDialog.class);
    }
}
