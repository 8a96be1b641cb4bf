package cloud.talbetia.task;

import android.util.TypedValue;

import app.video.card.VideoCardAdapter;
import kotlin.jvm.functions.Function0;

/** Height of a single-image cover in the large-thumb layout: its 100dp width at the 0.8 width/height ratio of single-image cards. In pixels, for the adapter's context. */
public final class LargeCoverHeightSupplier implements Function0<Integer> {
    public final int kind;
    public final VideoCardAdapter adapter;

    public LargeCoverHeightSupplier(VideoCardAdapter adapter, int kind) {
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public final Integer invoke() {
        return (int) TypedValue.applyDimension(1, 125.0f, adapter.getContext().getResources().getDisplayMetrics());
    }
}
