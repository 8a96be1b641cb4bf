/*
 * A vertical LinearLayout whose second child is the expandable part: the first child (the header)
 * and any children after the second always show. setExpanded shows or hides that part, either at
 * once or by animating its height between 0 and its measured height.
 */
package brarovel.ai.alledor.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public final class ExpandableLayout extends LinearLayout {
    public static final long DURATION = 200L;

    public boolean expanded;
    public ValueAnimator animator;

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View content = getContent();
        if (content != null) {
            content.setVisibility(expanded ? VISIBLE : GONE);
        }
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded, boolean animate) {
        this.expanded = expanded;
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
            animator = null;
        }
        final View content = getContent();
        if (content == null) {
            return;
        }
        final ViewGroup.LayoutParams params = content.getLayoutParams();
        if (!animate) {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            content.setLayoutParams(params);
            content.setVisibility(expanded ? VISIBLE : GONE);
            return;
        }
        // Measures the content at the current width to know the height it expands to.
        content.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int full = content.getMeasuredHeight();
        int from = content.getVisibility() == VISIBLE ? content.getHeight() : 0;
        int to = expanded ? full : 0;
        content.setVisibility(VISIBLE);
        animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(DURATION);
        animator.addUpdateListener(animation -> {
            params.height = (Integer) animation.getAnimatedValue();
            content.setLayoutParams(params);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                content.setLayoutParams(params);
                content.setVisibility(ExpandableLayout.this.expanded ? VISIBLE : GONE);
            }
        });
        animator.start();
    }

    private View getContent() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }
}
