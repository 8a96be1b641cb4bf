package views;

import brarovel.ai.alledor.widget.FastScrollView;

import kotlin.jvm.functions.Function0;

/** Lazily gives the fast-scroll view's top within its parent, in pixels. */
public final class ViewTopProvider implements Function0<Integer> {
    public final FastScrollView view;
    public final int type;

    public ViewTopProvider(FastScrollView view, int type) {
        this.view = view;
        this.type = type;
    }

    @Override
    public final Integer invoke() {
        return view.getTop();
    }
}
