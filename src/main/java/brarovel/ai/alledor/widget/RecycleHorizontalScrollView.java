/*
 * A RecyclerView that tracks whether the user's finger is on the list and, when it lifts, posts a
 * ScrollResetTask built with this view on a main-thread handler. A touch down or move cancels
 * anything pending on that handler, so the task runs only after the last release. Detaching clears
 * the handler and drops both the handler and the task. setItems copies the first list into
 * itemList and always stores the latest reference in items.
 */
package brarovel.ai.alledor.widget;

import L9.RecycleScrollListener;
import L9.ScrollResetTask;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import u9.ScrollItem;

public final class RecycleHorizontalScrollView extends RecyclerView {
    public final int visibleSlots = 2;
    public final int maxSlots = 5;
    public boolean isUserScrolling;
    public Handler handler;
    public boolean isReady;
    public final ArrayList itemList = new ArrayList();
    public ScrollResetTask resetTask = new ScrollResetTask(this);
    public List<ScrollItem> items;

    public RecycleHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        this.handler = new Handler(Looper.getMainLooper());
        this.addOnScrollListener(new RecycleScrollListener(this));
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.handler == null) {
            this.handler = new Handler(Looper.getMainLooper());
        }
        if (this.resetTask == null) {
            this.resetTask = new ScrollResetTask(this);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The view is marked as scrolling and the handler is nulled, so a later release no longer
        // posts the task.
        this.isUserScrolling = true;
        Handler currentHandler = this.handler;
        Intrinsics.checkNotNull(currentHandler);
        currentHandler.removeCallbacksAndMessages((Object) null);
        this.handler = null;
        this.resetTask = null;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent e) {
        Intrinsics.checkNotNullParameter(e, "e");
        // Actions 0 and 2 are DOWN and MOVE; actions 1 and 3 are UP and CANCEL.
        if (e.getAction() != 0 && e.getAction() != 2) {
            if (e.getAction() == 1 || e.getAction() == 3) {
                this.isUserScrolling = false;
                if (this.handler != null && this.resetTask != null) {
                    Handler currentHandler = this.handler;
                    Runnable task = resetTask;
                    // A zero delay still defers the task until after this touch event has been
                    // handled.
                    currentHandler.postDelayed(task, 0L);
                }
            }
        } else if (!this.isUserScrolling) {
            this.isUserScrolling = true;
            Handler currentHandler = this.handler;
            Intrinsics.checkNotNull(currentHandler);
            // Only the first DOWN or MOVE of a gesture clears pending callbacks, including a reset
            // posted by the previous release.
            currentHandler.removeCallbacksAndMessages((Object) null);
        }

        return super.onTouchEvent(e);
    }

    public final void setItems(List<ScrollItem> items) {
        Intrinsics.checkNotNullParameter(items, "items");
        // itemList is filled only while it is empty, so later calls change items but not itemList.
        if (this.itemList.isEmpty()) {
            this.itemList.addAll(items);
        }

        this.items = items;
    }
}
