/*
 * Handles a tool create tap: when the adapter's context reports no network it shows a toast from a
 * string resource, and with a connection the click does nothing.
 */
package app.explore;

import android.view.View;

import app.ui.misc.NetworkUtils;
import app.ui.misc.ToastHelper;

public final class ToolCreateClickListener implements View.OnClickListener {
    public final MainExploreAdapter owner;

    public ToolCreateClickListener(MainExploreAdapter mainExploreAdapter) {
        this.owner = mainExploreAdapter;
    }

    @Override
    public final void onClick(View view) {
        MainExploreAdapter mainExploreAdapter = this.owner;
        if (!NetworkUtils.isNetworkAvailable(mainExploreAdapter.getContext())) {
            ToastHelper.showToastResource(2131886580);
        }
    }
}
