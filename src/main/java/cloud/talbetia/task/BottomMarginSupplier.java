package cloud.talbetia.task;

import android.util.TypedValue;

import app.video.card.VideoCardAdapter;
import kotlin.jvm.functions.Function0;

/** Bottom margin between the rows of the grid layout. In pixels, for the adapter's context. */
public final class BottomMarginSupplier implements Function0<Integer> {
    public final int kind;
    public final VideoCardAdapter adapter;

    public BottomMarginSupplier(VideoCardAdapter adapter, int kind) {
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public final Integer invoke() {
        return (int) TypedValue.applyDimension(1, 12.0f, adapter.getContext().getResources().getDisplayMetrics());
    }
}
