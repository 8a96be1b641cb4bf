/*
 * Glide listener for the result image at one position. A successful load hands the drawable to
 * ResultImageUpdater on the UI thread. A failed load schedules ResultImageLoader on the UI thread
 * with this same listener, so each failure starts another attempt. This stops only when
 * ResultImageLoader finds no network and just shows a toast.
 */
package brarovel.ai.alledor.activity;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import kotlin.jvm.internal.Intrinsics;

public final class ResultGlideListener implements RequestListener<Drawable> {
    public final ResultActivity activity;
    public final int position;

    public ResultGlideListener(ResultActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable) resource;
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(dataSource, "dataSource");
        {
            {
                ResultActivity activity = this.activity;
                int position = this.position;
                {
                    activity.runOnUiThread(new ResultImageUpdater(activity, position, drawable));
                }
            }
        }
        // Returning false leaves Glide to finish its normal delivery to the target, while the
        // updater does the visible work.
        return false;
    }

    @Override
    public final boolean onLoadFailed(GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
        Intrinsics.checkNotNullParameter(target, "target");
        {
            {
                ResultActivity activity = this.activity;
                int position = this.position;
                {
                    // Load failed: try again from the UI thread
                    activity.runOnUiThread(new ResultImageLoader(activity, position, this));
                }
            }
        }
        return false;
    }
}
