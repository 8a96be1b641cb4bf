/*
 * Lazy initializer that converts 152dp to whole pixels with the host adapter's display metrics.
 * VideoCardAdapter2 uses it as the card width when a video needs more than one image.
 */
package app.video.card;

import android.util.TypedValue;

import kotlin.jvm.functions.Function0;

/** 多图封面宽：152dp 换算。 */
public final class CoverHeightProvider implements Function0 {
    public CoverHeightProvider(VideoCardAdapter2 host) { this.host = host; }
    public final VideoCardAdapter2 host;

    @Override
    public final Object invoke() {
        return (int) TypedValue.applyDimension(1, 152.0f, host.getContext().getResources().getDisplayMetrics());
    }
}
