/*
 * Runnable that sets a view's minimum height from its current height, reduced by offset when
 * offset is positive.
 */
package brarovel.ai.alledor.activity;

import android.view.View;

import java.util.HashMap;

public final class ViewMinHeightTask implements Runnable {
    public final float offset;
    public final View view;

    public ViewMinHeightTask(View view, float f) {
        this.offset = f;
        this.view = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        HashMap<Integer, String> hashMap = ResultActivity.labelMap;
        float offset = this.offset;
        View view = this.view;
        if (offset > 0.0F) {
            // For example, height 800 with offset 120.7 gives a minimum of 680, because the cast
            // drops the fraction. A zero or negative offset keeps the full height.
            view.setMinimumHeight(view.getHeight() - (int) offset);
            return;
        }
        view.setMinimumHeight(view.getHeight());
    }
}
