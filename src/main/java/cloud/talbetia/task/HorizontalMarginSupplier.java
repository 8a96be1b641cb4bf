package cloud.talbetia.task;

import android.util.TypedValue;

import app.video.card.VideoCardAdapter;
import kotlin.jvm.functions.Function0;

/** Margin on each side of a card (the grid layout's 44dp of padding: 12dp at each edge plus two cards' margins). In pixels, for the adapter's context. */
public final class HorizontalMarginSupplier implements Function0<Integer> {
    public final int kind;
    public final VideoCardAdapter adapter;

    public HorizontalMarginSupplier(VideoCardAdapter adapter, int kind) {
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public final Integer invoke() {
        return (int) TypedValue.applyDimension(1, 5.0f, adapter.getContext().getResources().getDisplayMetrics());
    }
}
