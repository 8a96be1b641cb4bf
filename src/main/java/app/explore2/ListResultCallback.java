/*
 * Receives a list of styles and merges it into the fragment's styleList through the view model. It
 * then refreshes the new-style badge and hands the updated list to the StyleAdapter, which
 * refreshes its unlocked names.
 */
package app.explore2;

import java.util.ArrayList;
import java.util.List;

import app.explore.StyleAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import strings.StringDecoder;
import brarovel.ai.alledor.vm.MainTextViewModel;

public final class ListResultCallback implements Function1 {
    public final MainTextFragment fragment;

    public ListResultCallback(MainTextFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        MainTextViewModel model;
        ArrayList styles;
        model = this.fragment.getViewModel();
        // A null list fails here with an exception before anything is merged.
        Intrinsics.checkNotNull((List) obj);
        styles = this.fragment.styleList;
        // mergeStyles gets the incoming list and the fragment's own styleList, and that styleList
        // is what the adapter receives below.
        model.mergeStyles((List) obj, styles);
        this.fragment.refreshNewStyleBadge();
        StyleAdapter adapter = this.fragment.styleAdapter;
        // styleAdapter is set outside this class. A callback arriving before that throws the
        // uninitialized-property exception after the merge and badge refresh have already run.
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decrypt("", ""));
            throw null;
        }
        MainTextFragment fragment2 = this.fragment;
        styles = fragment2.styleList;
        adapter.setStyles(styles);
        adapter.refreshUnlockedNames();
        return Unit.INSTANCE;
    }
}
