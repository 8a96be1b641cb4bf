/*
 * Shows the "back to top" view only while the app bar has scrolled more than 500 px from its rest
 * position, and hides it otherwise.
 */
package app.explore2;

import android.view.View;

import com.google.android.material.appbar.AppBarLayout;

public final class AppBarScrollListener implements AppBarLayout.OnOffsetChangedListener {
    public final MainTextFragment fragment;

    public AppBarScrollListener(MainTextFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        View view = this.fragment.getBinding().ivToTop;
        // The offset is zero or negative as the bar collapses, so the absolute value is compared:
        // an offset of -600 shows the view and -200 hides it.
        boolean visible = Math.abs(verticalOffset) > 500;
        if (view != null) {
            // 0 and 8 are View.VISIBLE and View.GONE.
            int newVisibility = visible ? 0 : 8;
            // The setter is skipped when the visibility would not change.
            if (view.getVisibility() != newVisibility) {
                view.setVisibility(newVisibility);
            }
        }
    }
}
