/*
 * Callback for MainImageFragment that refreshes the style list from the repository, keeps the
 * earlier selection, scrolls to it and reloads the adapter. It reads the adapter's joined
 * selection text before and after fillStyles. If that text changed, it looks up the old label in
 * the refreshed list to recover its index. That index is written into the image-type selection and
 * used for a centred scroll. Finally the unlocked names are reset and the adapter is rebound.
 */
package app.explore2;

import fragment.MainImageFragment;
import android.content.Context;
import android.util.TypedValue;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.explore.MainStyleAdapter;
import app.model.AppDataStore;
import app.model.Record;
import app.ui.misc.ScreenUtils;
import cloud.talbetia.task.MivoViaRepository;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

import brarovel.ai.alledor.vm.MainImageViewModel;

public final class MainImageScrollAction implements Function1 {
    public final MainImageFragment fragment;

    public MainImageScrollAction(MainImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        // The incoming value is the fallback position, kept when the selection text is unchanged
        // or the old label is not found.
        int filterIterator = ((Integer) value).intValue();
        MainImageFragment fragment = this.fragment;
        MainStyleAdapter adapter = fragment.styleAdapter;
        // Captured before fillStyles, because the refill can change what the adapter reports as
        // selected.
        String selectedLabel = adapter != null ? adapter.getJoinedTextsFromSelections() : null;
        ArrayList<Record> styles = fragment.styleList;
        MainImageViewModel vm = fragment.getViewModel();
        vm.fillStyles(MivoViaRepository.MivoViaStateHolder.getInstance().getStyles(), styles);
        MainStyleAdapter adapter2 = fragment.styleAdapter;
        String newLabel = adapter2 != null ? adapter2.getJoinedTextsFromSelections() : null;
        if (!Intrinsics.areEqual(selectedLabel, newLabel)) {
            Iterator recordIterator = styles.iterator();
            Intrinsics.checkNotNullExpressionValue(recordIterator, "iterator(...)");
            while (recordIterator.hasNext()) {
                Object record = recordIterator.next();
                Intrinsics.checkNotNullExpressionValue(record, "next(...)");
                if (Intrinsics.areEqual(((Record) record).label, selectedLabel)) {
                    filterIterator = styles.indexOf(record);
                    ArrayList indices = (ArrayList) MainStyleAdapter.selectionsByType.get(MainStyleAdapter.TYPE_IMAGE);
                    if (indices != null) {
                        // Replaces the first stored index for the image type. The list must
                        // already hold at least one entry, or set throws.
                        indices.set(0, filterIterator);
                    }
                    break;
                }
            }
        }
        // A negative position skips the scroll, but the adapter refresh below still runs.
        if (filterIterator >= 0) {
            float screenWidth = ScreenUtils.getScreenWidth(fragment.requireContext());
            Context context = fragment.requireContext();
            int dp110 = 110;
            // Converts 110 dp to pixels (unit 1 is COMPLEX_UNIT_DIP). For example, a 1080 px
            // screen at density 3 gives 330 px, so the offset is (1080 - 330) / 2 = 375 px.
            float scaled110 = TypedValue.applyDimension(1, (float) dp110, context.getResources().getDisplayMetrics());
            float remaining = screenWidth - scaled110;
            float scrollCentered = remaining / 2;
            LinearLayoutManager layoutManager = fragment.styleLayoutManager;
            if (layoutManager != null) {
                layoutManager.scrollToPositionWithOffset(filterIterator, (int) scrollCentered);
            }
        }
        MainStyleAdapter adapter3 = fragment.styleAdapter;
        if (adapter3 != null) {
            // Unlocked names come from AppDataStore for image or non-image styles, depending on
            // the adapter's style type. The whole list is then rebound.
            boolean isImageType = Intrinsics.areEqual(adapter3.getStyleType(), MainStyleAdapter.TYPE_IMAGE);
            adapter3.setUnlockedNames(AppDataStore.INSTANCE.getStyles(isImageType));
            adapter3.notifyDataSetChanged();
        }
        return Unit.INSTANCE;
    }
}
