package rating;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import brarovel.ai.alledor.rate.view.StarRatingController;

/** Steps the stars' check animation: message 1 animates star arg1 (up to arg2, animated when obj is true). */
public final class RatingHandler extends Handler {
    public final StarRatingController controller;

    public RatingHandler(StarRatingController controller) {
        super(Looper.getMainLooper());
        this.controller = controller;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (msg.what == 1) {
            controller.animateStars(msg.arg1, msg.arg2, (Boolean) msg.obj);
        }
    }
}
