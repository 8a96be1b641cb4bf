/*
 * Shows the no_network_tip string as a toast; ResultImageLoadListener posts it to the main thread
 * when a load fails offline.
 */
package app.explore;

import app.ui.misc.ToastHelper;
import brarovel.ai.alledor.R;

public final class ShowNoNetworkToastTask implements Runnable {
    @Override
    public final void run() {
        ToastHelper.showToastResource(R.string.no_network_tip);
    }
}
