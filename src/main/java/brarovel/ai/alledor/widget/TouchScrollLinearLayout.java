/*
 * A linear layout that reports vertical drag distance to an optional ScrollListener. onTouchEvent
 * records the Y position of the touch-down. On every move, release or cancel it passes the offset
 * from that point, together with whether the gesture has ended.
 */
package brarovel.ai.alledor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import kotlin.jvm.internal.Intrinsics;

public final class TouchScrollLinearLayout extends LinearLayout {
    public TouchScrollLinearLayout.ScrollListener scrollListener;
    public float deltaY;
    public float downY;

    public TouchScrollLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        event.getX();
        float eventYPosition = event.getY();

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Lưu vị trí Y chạm
                downY = eventYPosition;
                // Returning true on DOWN claims the gesture, so the later MOVE, UP and CANCEL
                // events are delivered here.
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Tính toán deltaY
                deltaY = eventYPosition - downY;

                // Gọi ScrollListener nếu có
                if (scrollListener != null) {
                    // The listener's result becomes this method's return value. With no listener,
                    // every event is consumed.
                    boolean isScrollEnd = event.getActionMasked() == MotionEvent.ACTION_UP ||
                            event.getActionMasked() == MotionEvent.ACTION_CANCEL;
                    return scrollListener.onScroll(deltaY, isScrollEnd);
                }
                return true;
        }
        // Other actions, such as extra pointers, are consumed without any effect.
        return true;
    }

    public final void setOnScrollChangeListener(TouchScrollLinearLayout.ScrollListener listener) {
        this.scrollListener = listener;
    }

    public interface ScrollListener {
        boolean onScroll(float deltaY, boolean isEnd);
    }
}
