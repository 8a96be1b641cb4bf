/*
 * Runnable that scrolls MainImageFragment's style list so a given position sits near the screen's
 * centre, then reloads the adapter's unlocked names. It repeats the last steps of
 * MainImageScrollAction with a fixed position. It uses the fragment's stored appContext rather
 * than requireContext.
 */
package app.explore2;

import fragment.MainImageFragment;
import android.content.Context;
import android.util.TypedValue;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.explore.MainStyleAdapter;
import app.model.AppDataStore;
import app.ui.misc.ScreenUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ScrollToPositionTask implements Runnable {
    public final int position;
    public final MainImageFragment fragment;

    public ScrollToPositionTask(int position, MainImageFragment fragment) {
        this.position = position;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        MainImageFragment fragment = this.fragment;
        Context host = fragment.appContext;
        int position = this.position;
        // A negative position skips the scroll, but the adapter refresh below still runs.
        if (position >= 0) {
            float screenWidth = ScreenUtils.getScreenWidth(host);
            Intrinsics.checkNotNullParameter(host, "context");
            int dp110 = 110;
            float scaled110 = TypedValue.applyDimension(1, (float) dp110, host.getResources().getDisplayMetrics());
            float remaining = screenWidth - scaled110;
            // The offset is half of the screen width minus 110 dp in pixels. For example, a 720 px
            // screen at density 2 gives (720 - 220) / 2 = 250 px.
            float scrollCentered = remaining / 2;
            LinearLayoutManager layoutManager = fragment.styleLayoutManager;
            if (layoutManager != null) {
                layoutManager.scrollToPositionWithOffset(position, (int) scrollCentered);
            }
        }
        MainStyleAdapter adapter = fragment.styleAdapter;
        if (adapter != null) {
            // Chooses image or non-image unlocked names by the adapter's style type, then rebinds
            // all rows.
            boolean isImageType = Intrinsics.areEqual(adapter.getStyleType(), MainStyleAdapter.TYPE_IMAGE);
            adapter.setUnlockedNames(AppDataStore.INSTANCE.getStyles(isImageType));
            adapter.notifyDataSetChanged();
        }
    }
}
