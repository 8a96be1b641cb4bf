/*
 * Resizes a sheet by drag deltas, capping its height at the screen height minus 105dp, and when z
 * is set posts an expand or collapse task. Each call reads the height from the layout params, so
 * every call builds on the height the previous call set.
 */
package brarovel.ai.alledor.vm;

import app.ui.misc.ScreenUtils;

import handlers.SheetCollapseTask;
import handlers.SheetExpandTask;

import android.app.Application;

import androidx.constraintlayout.widget.ConstraintLayout;

import brarovel.ai.alledor.activity.BaseActivity;

import brarovel.ai.alledor.widget.TouchScrollLinearLayout;

import kotlin.jvm.internal.Intrinsics;

public final class MoreStyleViewModel extends BaseViewModel {
    public final int peekHeight;

    public MoreStyleViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "app");
        this.peekHeight = 80;
    }

    /**
     * A positive f shrinks the sheet by f pixels, and a negative f grows it up to the cap i; an
     * upward drag already at the cap returns false. For example, on a 2000px screen at density 2,
     * i = 2000 - 210 = 1790 and i2 = 1790 - 300 = 1490.
     */
    public final boolean onSheetDrag(BaseActivity hostActivity, TouchScrollLinearLayout touchScrollLinearLayout, ConstraintLayout constraintLayout, float f, boolean z) {
        if (touchScrollLinearLayout == null || constraintLayout == null) {
            return false;
        }
        int f2 = ScreenUtils.dpToPx(hostActivity, 150.0f);
        int i = ScreenUtils.getDisplayMetrics(hostActivity).heightPixels - ((int) ScreenUtils.dp2pxF(hostActivity, 105.0f));
        int i2 = i - f2;
        if (f > 0.0f) {
            constraintLayout.getLayoutParams().height = constraintLayout.getLayoutParams().height - ((int) f);
        } else if (constraintLayout.getLayoutParams().height == i) {
            return false;
        } else {
            if (constraintLayout.getLayoutParams().height - f > i) {
                constraintLayout.getLayoutParams().height = i;
            } else {
                constraintLayout.getLayoutParams().height = constraintLayout.getLayoutParams().height - ((int) f);
            }
        }
        if (z) {
            // A height below i2 posts SheetExpandTask, and any other height posts
            // SheetCollapseTask with the cap. In both cases the gesture counts as consumed only if
            // it moved more than 2px.
            if (constraintLayout.getLayoutParams().height < i2) {
                constraintLayout.post(new SheetExpandTask(constraintLayout, this, hostActivity, hostActivity));
                return Math.abs(f) > 2.0f;
            }
            constraintLayout.post(new SheetCollapseTask(constraintLayout, this, i));
            return Math.abs(f) > 2.0f;
        }
        constraintLayout.requestLayout();
        return true;
    }
}
