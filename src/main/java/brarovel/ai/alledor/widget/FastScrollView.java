/*
 * Vertical LinearLayout that adds a draggable thumb image on inflation and scrolls a RecyclerView
 * whose items sit four per row. setRecyclerView must be called before any drag, because the move
 * handler reads layoutManager. Dragging works only while the thumb is fully opaque. A down on the
 * thumb starts a drag, each move shifts the thumb's top margin and turns its position into a row
 * and pixel offset for scrollToPositionWithOffset, and a release posts hideTask after 2 s.
 * showAnimator and hideAnimator fade imageAlpha between 0 and 255 and switch the thumb's
 * visibility at their ends.
 */
package brarovel.ai.alledor.widget;

import views.HideThumbTask;
import views.ViewTopProvider;
import views.ScrollSyncListener;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import brarovel.ai.alledor.R;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class FastScrollView extends LinearLayout {
    public boolean dragging;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public ImageView thumbView;
    public LinearLayout.LayoutParams thumbParams;
    public ObjectAnimator showAnimator;
    public ObjectAnimator hideAnimator;
    /**
     * -1 means no drag in progress; otherwise it holds the y of the last handled touch.
     */
    public float touchStartY = -1.0f;

    public final HideThumbTask hideTask = new HideThumbTask(this);

    /**
     * Its value, read through getViewTop, is added to the scroll offset when the list is near its
     * end.
     */
    public final Lazy viewTopValue = LazyKt.lazy(new ViewTopProvider(this, 0));

    public final ScrollSyncListener scrollListener = new ScrollSyncListener(this);

    public FastScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private int getViewTop() {
        return ((Number) viewTopValue.getValue()).intValue();
    }

    @Override
    public final void onDetachedFromWindow() {
        // Drops a pending hideTask so it cannot run after the view leaves the window.
        removeCallbacks(hideTask);
        super.onDetachedFromWindow();
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        thumbView = new ImageView(getContext());
        thumbParams = new LinearLayout.LayoutParams(-2, -2);
        thumbView.setImageResource(R.drawable.icon_fast_scroller);
        Context context = getContext();
        if (context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            thumbView.setScaleX(-1.0f);
        }
        addView(thumbView, thumbParams);
        // Starts fully transparent, so touches are ignored until the show animation reaches 255.
        thumbView.setImageAlpha(0);
        ObjectAnimator ofInt = ObjectAnimator.ofInt(thumbView, "imageAlpha", 0, 255);
        showAnimator = ofInt;
        if (ofInt != null) {
            ofInt.setDuration(500L);
        }
        ObjectAnimator objectAnimator = showAnimator;
        if (objectAnimator != null) {
            objectAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animator, boolean z) {
                    thumbView.setVisibility(View.VISIBLE);
                }
            });
        }
        ObjectAnimator ofInt2 = ObjectAnimator.ofInt(thumbView, "imageAlpha", 255, 0);
        hideAnimator = ofInt2;
        if (ofInt2 != null) {
            ofInt2.setDuration(500L);
        }
        ObjectAnimator objectAnimator2 = hideAnimator;
        if (objectAnimator2 != null) {
            objectAnimator2.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animator, boolean z) {
                    // The thumb keeps its layout space.
                    thumbView.setVisibility(View.INVISIBLE);
                }
            });
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        // A partly faded or hidden thumb cannot be dragged.
        if (thumbView.getImageAlpha() != 255) {
            return super.onTouchEvent(motionEvent);
        }
        int action = motionEvent.getAction();
        HideThumbTask runnable = hideTask;
        int i = 0;
        if (action != MotionEvent.ACTION_DOWN) {
            if (action != MotionEvent.ACTION_UP) {
                if (action == MotionEvent.ACTION_MOVE) {
                    if (touchStartY == -1.0f || !dragging) {
                        return super.onTouchEvent(motionEvent);
                    }
                    motionEvent.getY();
                    float topMargin = this.thumbParams.topMargin;
                    // Moves the thumb by the finger's change since the last event, clamped to the
                    // range 0..getHeight() minus the thumb height.
                    int y = (int) (motionEvent.getY() - touchStartY + topMargin);
                    if (y < 0) {
                        y = 0;
                    }
                    if (thumbView.getHeight() + y > getHeight()) {
                        y = getHeight();
                        y -= thumbView.getHeight();
                    }
                    this.thumbParams.topMargin = y;
                    touchStartY = motionEvent.getY();
                    thumbView.setLayoutParams(thumbParams);
                    int height = getHeight();
                    // f is the thumb's position as a 0..1 fraction of its travel.
                    float f = (1.0f * y) / (height - thumbView.getHeight());
                    View findViewByPosition = layoutManager.findViewByPosition(layoutManager.findFirstVisibleItemPosition());
                    if (findViewByPosition == null) {
                        return true;
                    }
                    int height2 = findViewByPosition.getHeight();
                    int itemCount = layoutManager.getItemCount();
                    // Items are laid out four per row; map the thumb fraction to a row and an offset within it
                    float height3 = 1.0f / ((itemCount + 3) / 4 - getHeight() * 1.0f / height2);
                    int row = (int) (f / height3);
                    float f3 = row * height3;
                    int offset;
                    if (f3 < f) {
                        View findViewByPosition2 = layoutManager.findViewByPosition(row * 4);
                        if (findViewByPosition2 == null) {
                            findViewByPosition2 = layoutManager.findViewByPosition(layoutManager.findFirstVisibleItemPosition());
                        }
                        // Continuing the example, f = 0.6 gives row 3 and f3 = 0.5, so the offset
                        // is 0.1 / 0.167 × 250 = 150 px and position 12 is scrolled to −150.
                        offset = (int) (((f - f3) / height3) * findViewByPosition2.getHeight());
                    } else {
                        offset = 0;
                    }
                    int findLastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                    // Within the last five items, the viewTopValue amount is subtracted as well.
                    boolean nearEnd = findLastVisibleItemPosition >= layoutManager.getItemCount() - 5;
                    LinearLayoutManager linearLayoutManager = layoutManager;
                    linearLayoutManager.scrollToPositionWithOffset(row * 4, -offset - (nearEnd ? getViewTop() : i));
                    return true;
                }
                if (action != MotionEvent.ACTION_CANCEL) {
                    return super.onTouchEvent(motionEvent);
                }
            }
            // Reached for up and cancel; ending a drag resets the sentinel and schedules
            // hideTask after 2000 ms.
            if (dragging) {
                touchStartY = -1.0f;
                dragging = false;
                postDelayed(runnable, 2000L);
                return true;
            }
        } else {
            // The bounds checks are strict and use this layout's coordinates, the same space as
            // the event's x and y.
            if (thumbView.getLeft() < motionEvent.getX()) {
                if (thumbView.getRight() > motionEvent.getX()) {
                    if (thumbView.getTop() < motionEvent.getY()) {
                        if (thumbView.getBottom() > motionEvent.getY()) {
                            dragging = true;
                            touchStartY = motionEvent.getY();
                            // A pending hide is cancelled while the thumb is held.
                            removeCallbacks(runnable);
                            return true;
                        }
                    }
                }
            }
            dragging = false;
        }
        return super.onTouchEvent(motionEvent);
    }

    public final void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // The cast needs a LinearLayoutManager or a subclass; any other layout manager throws
        // ClassCastException.
        layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        RecyclerView recyclerView2 = this.recyclerView;
        recyclerView2.addOnScrollListener(scrollListener);
    }
}
