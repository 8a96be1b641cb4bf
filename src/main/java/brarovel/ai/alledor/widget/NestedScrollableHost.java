/*
 * Wraps a single scrollable child inside a ViewPager2 and decides, for each gesture, whether the
 * pager or the child gets the drag. It finds the nearest ViewPager2 ancestor. When the child can
 * scroll along the pager's orientation, it blocks the ancestors from intercepting on touch down.
 * On each move it then either keeps the block or releases it, based on the drag direction and on
 * whether the child can scroll that way. It never consumes events itself; the superclass decides
 * interception.
 */
package brarovel.ai.alledor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

public final class NestedScrollableHost extends FrameLayout {

    /**
     * Distance in pixels that a touch must move before it counts as a drag, taken from the
     * platform configuration for this context.
     */
    public final int touchSlop;
    public float lastX;
    public float lastY;
    public NestedScrollableHost(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.touchSlop = ViewConfiguration.get(this.getContext()).getScaledTouchSlop();
    }

    /**
     * Only the first child is considered; with no children, null is returned and every scroll
     * check answers false.
     */
    private View getChild() {
        View view = null;
        if (this.getChildCount() > 0) {
            view = this.getChildAt(0);
        }
        return view;
    }

    /**
     * Returns null when no ancestor is a ViewPager2, in which case touch handling is left entirely
     * to the superclass.
     */
    private ViewPager2 getParentViewPager() {
        View v = null;
        ViewParent parent = this.getParent();
        if (parent instanceof View) {
            v = (View) parent;
        }

        // Walk up the hierarchy until a ViewPager2 is found
        while(true) {
            if (v == null) {
                break;
            }

            if (v instanceof ViewPager2) {
                break;
            }

            parent = v.getParent();
            if (parent instanceof View) {
                v = (View) parent;
            } else {
                v = null;
            }
        }

        return v instanceof ViewPager2 ? (ViewPager2)v : null;
    }

    public final boolean canScrollInDirection(float direction, int orientation) {
        // The sign is flipped because a positive finger delta pulls content back toward its start,
        // so the child must be able to scroll in the negative direction; a drag of +30 px checks
        // canScrollHorizontally(-1).
        int convertDirection = -((int)Math.signum(direction));
        switch (orientation) {
            case 0:
                // Orientation 0 is horizontal and 1 is vertical, matching the ViewPager2
                // constants; any other value throws.
                return this.getChild() != null ? this.getChild().canScrollHorizontally(convertDirection) : false;
            case 1:
                return this.getChild() != null ? this.getChild().canScrollVertically(convertDirection) : false;
            default:
                throw new IllegalArgumentException();
        }
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent e) {
        ViewPager2 parentViewPager = this.getParentViewPager();
        if (parentViewPager != null) {
            var orientation = parentViewPager.getOrientation();

            // If the child cannot scroll either way along the pager's axis, nothing is blocked and
            // the pager handles the gesture normally.
            if (this.canScrollInDirection(-1.0F, orientation) || this.canScrollInDirection(1.0F, orientation)) {
                if (e.getAction() == 0) {
                    this.lastX = e.getX();
                    this.lastY = e.getY();
                    // Action 0 is touch down. Blocking interception at once keeps the pager from
                    // taking the gesture before its direction is known.
                    this.getParent().requestDisallowInterceptTouchEvent(true);
                } else if (e.getAction() == 2) {
                    float dx = e.getX() - this.lastX;
                    float dy = e.getY() - this.lastY;
                    boolean isVpHorizontal = orientation == 0;
                    // The delta along the pager's axis is halved, so a drag must lean clearly
                    // along that axis to count for it. For a horizontal pager, dx 40 and dy 25
                    // give 20 against 25, which is treated as a vertical drag.
                    var scaledDx = (isVpHorizontal ? 0.5F : 1.0F) * Math.abs(dx);
                    var scaledDy = (isVpHorizontal ? 1.0F : 0.5F) * Math.abs(dy);
                    if (scaledDx > (float)this.touchSlop || scaledDy > (float)this.touchSlop) {
                        // A drag across the pager's axis releases the block, so the ancestors may
                        // take the gesture.
                        if (isVpHorizontal == scaledDy > scaledDx) {
                            this.getParent().requestDisallowInterceptTouchEvent(false);
                        } else if (this.canScrollInDirection(isVpHorizontal ? dx : dy, orientation)) {
                            this.getParent().requestDisallowInterceptTouchEvent(true);
                        } else {
                            this.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
            }
        }

        return super.onInterceptTouchEvent(e);
    }
}
