/*
 * Lazy initializer that converts 120dp to whole pixels with the host adapter's display metrics.
 * VideoCardAdapter2 uses it as the card width when needImageCount is 1.
 */
package app.video.card;

import android.util.TypedValue;

import kotlin.jvm.functions.Function0;

/** 单图封面宽：120dp 换算。 */
public final class CoverWidthProvider implements Function0 {
    public CoverWidthProvider(VideoCardAdapter2 host) { this.host = host; }
    public final VideoCardAdapter2 host;

    @Override
    public final Object invoke() {
        return (int) TypedValue.applyDimension(1, 120.0f, host.getContext().getResources().getDisplayMetrics());
    }
}
