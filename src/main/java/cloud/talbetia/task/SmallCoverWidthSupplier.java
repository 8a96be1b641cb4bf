package cloud.talbetia.task;

import android.util.TypedValue;

import app.video.card.VideoCardAdapter;
import kotlin.jvm.functions.Function0;

/** Width of a multi-image cover in the large-thumb layout. In pixels, for the adapter's context. */
public final class SmallCoverWidthSupplier implements Function0<Integer> {
    public final int kind;
    public final VideoCardAdapter adapter;

    public SmallCoverWidthSupplier(VideoCardAdapter adapter, int kind) {
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public final Integer invoke() {
        return (int) TypedValue.applyDimension(1, 120.0f, adapter.getContext().getResources().getDisplayMetrics());
    }
}
