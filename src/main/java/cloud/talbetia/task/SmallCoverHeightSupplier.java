package cloud.talbetia.task;

import android.util.TypedValue;

import app.video.card.VideoCardAdapter;
import kotlin.jvm.functions.Function0;

/** Height of a multi-image cover in the large-thumb layout: its 120dp width at the 4:3 ratio of multi-image cards. In pixels, for the adapter's context. */
public final class SmallCoverHeightSupplier implements Function0<Integer> {
    public final int kind;
    public final VideoCardAdapter adapter;

    public SmallCoverHeightSupplier(VideoCardAdapter adapter, int kind) {
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public final Integer invoke() {
        return (int) TypedValue.applyDimension(1, 90.0f, adapter.getContext().getResources().getDisplayMetrics());
    }
}
