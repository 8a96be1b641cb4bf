/*
 * Takes a style name, makes the first style with that name the only selected position in the
 * adapter, and scrolls the style list so that item sits away from the left edge by a centring
 * offset. An empty or null name leaves both the selection and the scroll untouched.
 */
package app.explore2;

import app.explore.StyleAdapter;
import app.ui.misc.ScreenUtils;

import android.text.TextUtils;
import android.util.TypedValue;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ScrollToItemHandler implements Function1 {
    public final MainTextFragment fragment;

    public ScrollToItemHandler(MainTextFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        String styleName = (String) obj;
        MainTextFragment fragment = this.fragment;
        StyleAdapter styleAdapter = fragment.styleAdapter;
        ArrayList<Integer> selectedPositions = styleAdapter.getSelectedPositions();
        boolean empty = TextUtils.isEmpty(styleName);
        int selStyleIndex = -1;
        if (!empty) {
            // When no style matches, the selection is left empty and the adapter is refreshed, but
            // no scroll happens.
            selectedPositions.clear();
            int size = styleAdapter.getStyles().size();
            for (int i = 0; i < size; i++) {
                if (Intrinsics.areEqual(styleAdapter.getStyles().get(i).getName(), styleName)) {
                    selectedPositions.add(Integer.valueOf(i));
                    selStyleIndex = i;
                    // Stops at the first match, so duplicate names select only the earliest index.
                    break;
                }
            }
            styleAdapter.notifyDataSetChanged();
        }
        // Scroll so the selected style item sits in the middle of the screen
        if (selStyleIndex >= 0) {
            // The offset is (screen width - 110dp) / 2, which centres an item 110dp wide. For
            // example, a 1080px screen at density 3 gives (1080 - 330) / 2 = 375px.
            float space = (ScreenUtils.getScreenWidth(fragment.requireContext())
                    - TypedValue.applyDimension(1, 110.0f, fragment.requireContext().getResources().getDisplayMetrics())) / 2;
            LinearLayoutManager styleLayoutManager = fragment.styleLayoutManager;
            // If the layout manager has not been set yet, the selection still updates but no
            // scroll is made.
            if (styleLayoutManager != null) {
                styleLayoutManager.scrollToPositionWithOffset(selStyleIndex, (int) space);
            }
        }
        return Unit.INSTANCE;
    }
}
