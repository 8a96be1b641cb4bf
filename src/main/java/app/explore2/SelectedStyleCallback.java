/*
 * Called with a style index after a style change. It rebuilds the fragment's style list from the
 * repository's records while keeping the same text selection. The joined selected text is captured
 * before the rebuild. If the rebuild changed it, the record whose label equals the earlier text
 * supplies the new index, which is also stored as the first text selection in MainStyleAdapter.
 * The list is then scrolled to that index with the centring offset, and the adapter's unlocked
 * names are refreshed.
 */
package app.explore2;

import android.util.TypedValue;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.Iterator;

import app.explore.MainStyleAdapter;
import app.explore.StyleAdapter;
import strings.StringDecoder;
import kotlin.Unit;
import cloud.talbetia.task.MivoViaRepository;
import kotlin.jvm.functions.Function1;
import app.ui.misc.ScreenUtils;
import kotlin.jvm.internal.Intrinsics;
import app.model.Record;

public final class SelectedStyleCallback implements Function1 {
    public final MainTextFragment fragment;

    public SelectedStyleCallback(MainTextFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Integer valueOf = (Integer) obj;
        MainTextFragment mainTextFragment = this.fragment;
        StyleAdapter styleAdapter = mainTextFragment.styleAdapter;
        ArrayList<Record> styleList = mainTextFragment.styleList;
        String str = "";
        if (styleAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(str, str));

            throw null;
        }
        // Must be read before updateStyleList, because it is the selection as it stood before the
        // rebuild.
        String strJoinSelectedTexts = styleAdapter.joinSelectedTexts();
        mainTextFragment.getViewModel().updateStyleList(MivoViaRepository.Companion.getInstance().records, styleList);
        StyleAdapter styleAdapter2 = mainTextFragment.styleAdapter;
        if (styleAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(str, str));

            throw null;
        }
        // Equal texts mean the rebuild kept the selection, so the index passed in is used
        // unchanged.
        if (!Intrinsics.areEqual(strJoinSelectedTexts, styleAdapter2.joinSelectedTexts())) {
            Iterator it = styleList.iterator();
            Intrinsics.checkNotNullExpressionValue(it, "iterator(...)");
            while (true) {
                if (it.hasNext()) {
                    Object next = it.next();
                    Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                    Record record = (Record) next;
                    if (Intrinsics.areEqual(record.label, strJoinSelectedTexts)) {
                        // The index is looked up in the rebuilt list. If no label matches, valueOf
                        // keeps the value passed in.
                        valueOf = Integer.valueOf(styleList.indexOf(record));
                        ArrayList<Integer> arrayList = MainStyleAdapter.selectionsByType.get(MainStyleAdapter.TYPE_TEXT);
                        if (arrayList != null) {
                            // set(0, …) needs the list to hold at least one element; a missing
                            // list for TYPE_TEXT is skipped.
                            arrayList.set(0, valueOf);
                        }
                        // Only the first record with a matching label is used.
                        break;
                    }
                } else {
                    break;
                }
            }
        }
        // Negative indexes skip scrolling; the computed offset is the same centring value as in
        // ScrollToStyleRunnable, for example 375 px on a 1080 px, density 3 screen.
        if (valueOf.intValue() >= 0) {
            float dimension = (ScreenUtils.getScreenWidth(mainTextFragment.requireContext()) - TypedValue.applyDimension(1, 110.0f, mainTextFragment.requireContext().getResources().getDisplayMetrics())) / 2;
            LinearLayoutManager linearLayoutManager = mainTextFragment.styleLayoutManager;
            if (linearLayoutManager != null) {
                linearLayoutManager.scrollToPositionWithOffset(valueOf.intValue(), (int) dimension);
            }
        }
        StyleAdapter styleAdapter3 = mainTextFragment.styleAdapter;
        if (styleAdapter3 != null) {
            // Returning Unit satisfies the Function1 contract; the result carries no data.
            styleAdapter3.refreshUnlockedNames();
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(str, str));
        throw null;
    }
}
