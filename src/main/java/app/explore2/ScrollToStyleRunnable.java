/*
 * Runs on the main thread to scroll the style list so the item at position sits with the offset
 * computed below. After the optional scroll, the style adapter's unlocked names are always
 * refreshed.
 */
package app.explore2;

import android.util.TypedValue;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.explore.StyleAdapter;
import strings.StringDecoder;
import app.ui.misc.ScreenUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ScrollToStyleRunnable implements Runnable {
    public final int position;
    public final MainTextFragment fragment;

    public ScrollToStyleRunnable(int position, MainTextFragment fragment) {
        this.position = position;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        int pos = position;
        MainTextFragment fragment = this.fragment;
        // A negative position means no match, so scrolling is skipped but the refresh below still
        // runs.
        if (pos >= 0) {
            // Unit 1 is dp. On a 1080 px screen at density 3, 110 dp is 330 px, giving (1080 -
            // 330) / 2 = 375 px, which centres a 110 dp wide item.
            float offset = (ScreenUtils.getScreenWidth(fragment.requireContext()) - TypedValue.applyDimension(1, 110.0F, fragment.requireContext().getResources().getDisplayMetrics())) / 2;
            LinearLayoutManager lm = fragment.styleLayoutManager;
            // Without a layout manager the scroll is skipped silently.
            if (lm != null) {
                lm.scrollToPositionWithOffset(pos, (int) offset);
            }
        }
        StyleAdapter adapter = fragment.styleAdapter;
        // A styleAdapter that has not been assigned makes this throw rather than skip.
        if (adapter != null) {
            adapter.refreshUnlockedNames();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
            throw null;
        }
    }
}
