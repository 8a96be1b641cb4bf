package brarovel.ai.alledor.activity;

import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;

public final class ResultGlideListener implements c3.h_2<Drawable> {
    public final ResultActivity activity;
    public final int position;

    public ResultGlideListener(ResultActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final boolean b(Object resource, Object model, L2.a_2 dataSource) {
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
        return false;
    }

    @Override
    public final boolean d(N2.r_2 exception, d3.j_2 target) {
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
