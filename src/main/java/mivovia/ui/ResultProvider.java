/*
 * Supplies, through Function0.invoke, a new FaceModelAdapter bound to the fragment's context and
 * an empty list.
 */
package mivovia.ui;

import java.util.ArrayList;

import app.explore2.FaceModelAdapter;
import app.explore2.FaceModelFragment;
import kotlin.jvm.functions.Function0;

/** Makes FaceModelFragment's face adapter, empty at first, when it is first needed. */
public final class ResultProvider implements Function0<FaceModelAdapter> {
    public final FaceModelFragment fragment;
    public final int kind;

    public ResultProvider(FaceModelFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final FaceModelAdapter invoke() {
        // requireContext throws when the fragment is not attached, so invoke must run while it is.
        return new FaceModelAdapter(fragment.requireContext(), new ArrayList());
    }
}
