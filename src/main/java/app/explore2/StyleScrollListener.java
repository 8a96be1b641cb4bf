/*
 * Forwards drags from the TouchScrollLinearLayout to the more-style view model. It passes the
 * dialog's top layout and container with the drag amount and flag, and returns the view model's
 * result.
 */
package app.explore2;

import brarovel.ai.alledor.vm.MoreStyleViewModel;
import brarovel.ai.alledor.widget.TouchScrollLinearLayout;

public final class StyleScrollListener implements TouchScrollLinearLayout.ScrollListener {
    public final MoreStyleDialog dialog;

    public StyleScrollListener(MoreStyleDialog moreStyleDialog) {
        this.dialog = moreStyleDialog;
    }

    @Override
    public final boolean onScroll(float f, boolean z) {
        MoreStyleViewModel moreStyleViewModel = (MoreStyleViewModel) this.dialog.getViewModel();
        return moreStyleViewModel.onSheetDrag(this.dialog.getHostActivity(), this.dialog.getBinding().layoutTop,
                this.dialog.getBinding().container, f, z);
    }
}
