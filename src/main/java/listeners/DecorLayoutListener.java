package listeners;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import brarovel.ai.alledor.activity.ResultActivity;
import brarovel.ai.alledor.vm.ResultViewModel;

/**
 * Watches the result screen's window while the re-edit dialog is up: the keyboard counts as open
 * when it covers more than a quarter of the window. The state goes to isShowSoftInputing, so a
 * recreated screen opens the keyboard again (see showReeditDialog).
 */
public final class DecorLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ResultActivity activity;
    public final ResultViewModel viewModel;

    public DecorLayoutListener(ResultActivity activity, ResultViewModel viewModel) {
        this.activity = activity;
        this.viewModel = viewModel;
    }

    @Override
    public final void onGlobalLayout() {
        View decorView = this.activity.getWindow().getDecorView();
        Rect visible = new Rect();
        decorView.getWindowVisibleDisplayFrame(visible);
        int height = decorView.getRootView().getHeight();
        this.viewModel.setShowSoftInputing(height - visible.bottom > height / 4);
    }
}
