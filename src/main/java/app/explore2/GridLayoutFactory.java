package app.explore2;

import androidx.recyclerview.widget.GridLayoutManager;

public final class GridLayoutFactory implements p8.a_2 {

    public final AiContentFragment fragment;

    public GridLayoutFactory(AiContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object c() {
        return new GridLayoutManager(fragment.getHostActivity(), 2, 0, false);
    }
}
