/*
 * Touch listener that detects an upward swipe while the explore fragment is scrolling and posts
 * TRUE once to an EventBus channel. The fragment's scrollOffset holds the Y where the swipe
 * started: 0 means not yet recorded, and -1 means the event already fired.
 */
package app.explore2;

import android.view.MotionEvent;
import android.view.View;

import app.ui.misc.EventBus;
import strings.StringDecoder;

public final class SwipeTouchListener implements View.OnTouchListener {
    public final ExploreFragment2 fragment;

    public SwipeTouchListener(ExploreFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        ExploreFragment2 fragment = this.fragment;
        // 2 is ACTION_MOVE, and the first move while scrolling records the starting Y.
        if (action == 2 && fragment.isScrolling && fragment.scrollOffset == 0.0f) {
            fragment.scrollOffset = motionEvent.getY();
        }
        // 1 is ACTION_UP and 3 is ACTION_CANCEL, so release, cancel and move are all checked.
        if ((motionEvent.getAction() == 1 || motionEvent.getAction() == 3 || motionEvent.getAction() == 2) && fragment.isScrolling) {
            float scrollOffset = fragment.scrollOffset;
            // An upward swipe beyond the threshold is broadcast once
            if (scrollOffset != -1.0f && scrollOffset - motionEvent.getY() > fragment.itemWidthDp) {
                EventBus.Holder.INSTANCE.get(StringDecoder.decode("", "")).post(Boolean.TRUE);
                fragment.scrollOffset = -1.0f;
                // Returning true consumes this event; every other event is passed on with false.
                return true;
            }
        }
        return false;
    }
}
