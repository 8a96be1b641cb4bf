/*
 * Callback that selects a style in MainImageFragment's adapter by the received id string and
 * scrolls it near the screen's centre. selectByStyleId returns the index to scroll to. With no
 * adapter the position stays -1 and nothing scrolls.
 */
package app.explore2;

import fragment.MainImageFragment;
import android.content.Context;
import android.util.TypedValue;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.explore.MainStyleAdapter;
import app.ui.misc.ScreenUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TextScrollAction implements Function1 {
    public final MainImageFragment fragment;

    public TextScrollAction(MainImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        String styleId = (String) value;
        MainImageFragment fragment = this.fragment;
        int position = -1;
        MainStyleAdapter adapter = fragment.styleAdapter;
        if (adapter != null) {
            // The id must not be null; checkNotNull throws before the selection is attempted.
            Intrinsics.checkNotNull(styleId);
            Integer idx = adapter.selectByStyleId(styleId, true);
            position = idx;
        }
        if (position >= 0) {
            float screenWidth = ScreenUtils.getScreenWidth(fragment.requireContext());
            Context context = fragment.requireContext();
            int dp80 = 80;
            // Uses 80 dp rather than the 110 dp of the image scroll helpers. For example, a 1080
            // px screen at density 3 gives (1080 - 240) / 2 = 420 px.
            float scaled80 = TypedValue.applyDimension(1, (float) dp80, context.getResources().getDisplayMetrics());
            float remaining = screenWidth - scaled80;
            float scrollCentered = remaining / 2;
            LinearLayoutManager layoutManager = fragment.styleLayoutManager;
            if (layoutManager != null) {
                layoutManager.scrollToPositionWithOffset(position, (int) scrollCentered);
            }
        }
        return Unit.INSTANCE;
    }
}
