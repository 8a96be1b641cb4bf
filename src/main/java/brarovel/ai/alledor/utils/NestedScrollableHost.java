/*
 * FrameLayout that wraps one scrollable child inside a ViewPager2 and decides, for each gesture,
 * whether the pager may take over the touches. For each intercepted event it finds the nearest
 * ViewPager2 ancestor and checks whether the first child can scroll along the pager's axis. It
 * then toggles requestDisallowInterceptTouchEvent on its parent and never intercepts events
 * itself.
 */
package brarovel.ai.alledor.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

public final class NestedScrollableHost extends FrameLayout {
    public final int touchSlop;
    public float touchStartX;
    public float touchStartY;

    public NestedScrollableHost(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * orientation follows ViewPager2, where 0 is horizontal and 1 is vertical; any other value
     * returns false. The sign of delta is flipped, so a positive finger movement asks whether the
     * child can scroll toward its start (direction -1).
     */
    public final boolean canScroll(float delta, int orientation) {
        int direction = -((int) Math.signum(delta));
        if (orientation != 0) {
            if (orientation != 1) {
                return false;
            }
            View child = getChild();
            if (child != null) {
                return child.canScrollVertically(direction);
            }
            return false;
        }
        View child = getChild();
        if (child != null) {
            return child.canScrollHorizontally(direction);
        }
        return false;
    }

    private final View getChild() {
        if (getChildCount() <= 0) {
            return null;
        }
        return getChildAt(0);
    }

    /**
     * Walks up the ancestors until it reaches a ViewPager2, or returns null when it reaches a
     * parent that is not a View.
     */
    private final ViewPager2 getParentViewPager() {
        ViewParent parent = getParent();
        View view = parent instanceof View ? (View) parent : null;
        while (view != null && !(view instanceof ViewPager2)) {
            ViewParent nextParent = view.getParent();
            if (nextParent instanceof View) {
                view = (View) nextParent;
            } else {
                view = null;
            }
        }
        if (view instanceof ViewPager2) {
            return (ViewPager2) view;
        }
        return null;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent e) {
        ViewPager2 parentViewPager = getParentViewPager();
        if (parentViewPager != null) {
            int orientation = parentViewPager.getOrientation();
            // If the child cannot scroll either way along the pager's axis, events pass through
            // untouched and the pager handles swipes as usual.
            if (canScroll(-1.0f, orientation) || canScroll(1.0f, orientation)) {
                int action = e.getAction();
                // On ACTION_DOWN the start point is recorded and the ancestors are told not to
                // intercept, so the child sees the gesture first.
                if (action == 0) {
                    this.touchStartX = e.getX();
                    this.touchStartY = e.getY();
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else if (action == 2) {
                    float x = e.getX() - this.touchStartX;
                    float y = e.getY() - this.touchStartY;
                    boolean isHorizontal = orientation == 0;
                    // Movement along the pager's axis counts half, so the gesture must clearly favour it
                    float scaledDx = Math.abs(x) * (isHorizontal ? 0.5f : 1.0f);
                    float scaledDy = Math.abs(y) * (isHorizontal ? 1.0f : 0.5f);
                    float slop = this.touchSlop;
                    // Example with a horizontal pager and touch slop 8: moving 20 right and 5 down
                    // gives 10 against 5, which is past the slop and mostly along the axis.
                    // canScroll(20, 0) then asks whether the child can scroll left; true keeps the
                    // pager out, false hands it the gesture.
                    if (scaledDx > slop || scaledDy > slop) {
                        if (isHorizontal == (scaledDy > scaledDx)) {
                            getParent().requestDisallowInterceptTouchEvent(false);
                        } else if (canScroll(isHorizontal ? x : y, orientation)) {
                            getParent().requestDisallowInterceptTouchEvent(true);
                        } else {
                            getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
            }
        }
        return super.onInterceptTouchEvent(e);
    }
}
