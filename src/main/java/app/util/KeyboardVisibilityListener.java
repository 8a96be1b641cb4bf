/*
 * Tracks soft keyboard visibility by comparing, on each global layout pass, the root view's
 * visible window frame with the root view's full height. Each pass derives a bottom difference,
 * which is shared with the tracker as keyboardHeight, and a covered height compared against the
 * fixed threshold. The listener is called only when keyboardShown flips, and always receives the
 * single heightOffset captured on an earlier pass.
 */
package app.util;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final KeyboardTracker tracker;
    public final View rootView;
    public final int threshold;
    public final KeyboardTracker.KeyboardListener listener;
    /**
     * Stays unchanged when the bottom difference is a quarter of the screen or more, so it keeps
     * the last small-difference result.
     */
    public boolean keyboardPresent;
    public boolean keyboardShown;
    /**
     * Zero until the first pass whose covered height exceeds a quarter of the screen; after that
     * it is never recomputed while it is nonzero.
     */
    public int heightOffset;

    public KeyboardVisibilityListener(KeyboardTracker tracker, View rootView, int threshold, KeyboardTracker.KeyboardListener listener) {
        this.tracker = tracker;
        this.rootView = rootView;
        this.threshold = threshold;
        this.listener = listener; // 持有外部监听器引用
    }

    @Override
    public final void onGlobalLayout() {
        // Registers this instance on the tracker on every pass, not only at construction.
        this.tracker.visibilityListener = this;
        Rect r = new Rect();
        this.rootView.getWindowVisibleDisplayFrame(r);
        int screenHeight = this.rootView.getRootView().getHeight();
        int heightDiff = screenHeight - r.bottom;
        int correctThreshold = screenHeight / 4;

        // A nonzero difference below a quarter of the screen sets keyboardPresent and stores it as
        // tracker.keyboardHeight; a zero difference clears it.
        if (heightDiff > 0 && heightDiff < correctThreshold) {
            this.keyboardPresent = true;
            this.tracker.keyboardHeight = heightDiff;
        } else if (heightDiff == 0) {
            this.tracker.keyboardHeight = 0;
            this.keyboardPresent = false;
        }

        // Covered height is the screen height minus the visible frame's height, for example 2000 -
        // 1000 = 1000 when half the screen is hidden.
        int visibleHeight = screenHeight - r.height();
        if (this.heightOffset == 0 && visibleHeight > correctThreshold) {
            if (this.keyboardPresent) {
                // Example: with a 2000 px screen, a bottom difference of 100 and a covered height
                // of 1000, the offset becomes 1000 - 100 = 900.
                this.heightOffset = visibleHeight - this.tracker.keyboardHeight;
            } else {
                this.heightOffset = visibleHeight;
            }
        }

        // 直接通知外部监听器状态变化
        if (this.keyboardPresent) {
            if (this.keyboardShown) {
                // Hiding requires the covered height to fall to the threshold plus the stored
                // bottom difference, so that difference is not read as keyboard.
                if (visibleHeight <= this.threshold + this.tracker.keyboardHeight) {
                    // 键盘完全收起
                    this.keyboardShown = false;
                    listener.onKeyboardChanged(this.heightOffset, false);
                }
            } else {
                // Showing also needs more than a quarter of the screen covered, which a stored
                // bottom difference alone cannot supply.
                if (visibleHeight > this.threshold && visibleHeight > correctThreshold) {
                    // 键盘开始显示
                    this.keyboardShown = true;
                    listener.onKeyboardChanged(this.heightOffset, true);
                }
            }
        } else {
            if (this.keyboardShown) {
                if (visibleHeight <= this.threshold) {
                    // 键盘完全收起（无预键盘）
                    this.keyboardShown = false;
                    listener.onKeyboardChanged(this.heightOffset, false);
                }
            } else {
                if (visibleHeight > this.threshold) {
                    // 键盘开始显示（无预键盘）
                    this.keyboardShown = true;
                    listener.onKeyboardChanged(this.heightOffset, true);
                }
            }
        }
    }
}
