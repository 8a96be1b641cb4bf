/*
 * Kotlin no-argument factory that builds a GridLayoutManager for an AiContentFragment's host
 * activity. It uses two spans, orientation 0 (horizontal) and no reverse layout, so items fill two
 * rows and scroll sideways.
 */
package app.explore2;

import androidx.recyclerview.widget.GridLayoutManager;

import kotlin.jvm.functions.Function0;

public final class GridLayoutFactory implements Function0 {

    public final AiContentFragment fragment;

    public GridLayoutFactory(AiContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return new GridLayoutManager(fragment.getHostActivity(), 2, 0, false);
    }
}
