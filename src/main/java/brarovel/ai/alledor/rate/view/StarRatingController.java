/*
 * Drives a row of StarCheckView items. animateStars checks stars one at a time by posting delayed
 * messages to a RatingHandler. setSelectedCount cancels that sequence and any running shake, then
 * sets every star's checked state directly.
 */
package brarovel.ai.alledor.rate.view;

import rating.RatingHandler;

import android.animation.ObjectAnimator;
import android.os.Message;

import java.util.ArrayList;

public final class StarRatingController {
    public boolean animating;
    public ObjectAnimator animator;
    public final RatingHandler handler;
    public int currentIndex;
    public final ArrayList stars;

    public StarRatingController(ArrayList stars) {
        this.stars = stars;
        this.handler = new RatingHandler(this);
        this.currentIndex = -1;
    }

    /**
     * count is a zero-based index: count 2 checks stars 0, 1 and 2 and unchecks the rest, and
     * passing the current value again does nothing.
     */
    public final void setSelectedCount(int count) {
        if (currentIndex == count) {
            return;
        }
        currentIndex = count;
        handler.removeMessages(1);
        // Once this flag is set, StarShakeCallback no longer starts a shake after the user has
        // picked a value.
        animating = true;
        ObjectAnimator anim = animator;
        if (anim != null) {
            anim.end();
        }
        for (int i = 0; i < stars.size(); i++) {
            ((StarCheckView) stars.get(i)).setChecked(i <= count, false);
        }
    }

    public final void animateStars(int index, int count, boolean animate) {
        if (count < index || stars.size() <= index || index < 0) {
            if (stars.isEmpty()) {
                return;
            }
            StarCheckView star = (StarCheckView) stars.get(stars.size() - 1);
            star.setOnAnimationEnd(new StarShakeCallback(this, animate, star));
            return;
        }
        StarCheckView star = (StarCheckView) stars.get(index);
        star.setPosition(index);
        star.setChecked(true, true);
        // For example, animateStars(0, 4, true) checks star 0 and posts message 1 with arg1 1,
        // arg2 4 and the animate flag, delayed by 160 ms.
        Message msg = new Message();
        msg.what = 1;
        msg.arg1 = index + 1;
        msg.arg2 = count;
        msg.obj = Boolean.valueOf(animate);
        handler.sendMessageDelayed(msg, 160L);
    }
}
