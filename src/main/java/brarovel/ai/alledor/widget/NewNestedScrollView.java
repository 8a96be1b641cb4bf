/*
 * A NestedScrollView that tracks whether a finger is down and whether scrolling is under way.
 * Touch events set the touching flag. Each scroll change notifies the listener if touching is set
 * and marks scrolling, then posts a delayed task to the view's handler with this view as its
 * argument.
 */
package brarovel.ai.alledor.widget;

import runnables.ScrollEndRunnable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

public final class NewNestedScrollView extends NestedScrollView {
    public NewNestedScrollView.OnScrollingChangeListener onScrollingChangeListener;
    /**
     * True from a touch down or move until an up or cancel arrives.
     */
    public boolean touching;
    public boolean scrolling;
    public NewNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final NewNestedScrollView.OnScrollingChangeListener getOnScrollingChangeListener() {
        return this.onScrollingChangeListener;
    }

    public final void setOnScrollingChangeListener(NewNestedScrollView.OnScrollingChangeListener onScrollingChangeListener) {
        this.onScrollingChangeListener = onScrollingChangeListener;
    }

    public final void setTouching(boolean touching) {
        this.touching = touching;
    }

    public final void setScrolling(boolean scrolling) {
        this.scrolling = scrolling;
    }
    
    @Override
    public final void onScrollChanged(int l, int t, int oldl, int oldt) {
        
        super.onScrollChanged(l, t, oldl, oldt);
        // Scroll changes that happen while no finger is down, such as a fling after release, do
        // not notify the listener.
        if (this.touching) {
            NewNestedScrollView.OnScrollingChangeListener listener = this.onScrollingChangeListener;
            if (listener != null) {
                listener.onScrollingChanged();
            }
        }

        this.scrolling = true;
        // A new task is posted on every scroll change. While the view is not attached to a window,
        // the task is queued by the view and runs once it is attached.
        this.postDelayed(new ScrollEndRunnable(this), 100L);
    }

    public interface OnScrollingChangeListener {
        void onScrollingChanged();
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Actions 0 and 2 are down and move, and 1 and 3 are up and cancel. The flags are set
        // before super.onTouchEvent, so scroll changes triggered by this event already see the new
        // state.
        if (event.getAction() == 0 || event.getAction() == 2) {
            this.touching = true;
        }

        if (event.getAction() == 1 || event.getAction() == 3) {
            this.touching = false;
        }

        return super.onTouchEvent(event);
    }
}
