/*
 * Routes a tap on a tool row. Type 38 opens the face-swap model screen and type 40 opens the list
 * activity, each after logging analytics and then scheduling a fragment refresh. Every other type
 * is handed to the fragment's ActionDispatcher as a ToolItemAction. Nothing happens while the
 * adapter has no fragment.
 */
package app.explore;

import android.content.Intent;
import android.view.View;

import analytics.Analytics;
import analytics.AnalyticsEvent;
import androidx.datastore.preferences.core.Preferences;
import app.explore2.ToolFragment;
import app.explore2.ToolItemAction;
import app.model.AppDataStore;
import app.model.MenuItem;
import strings.StringDecoder;
import brarovel.ai.alledor.activity.FaceSwapModelActivity;
import brarovel.ai.alledor.mivovia.activity.NewMivoViaListActivity;
import brarovel.ai.alledor.utils.ActionDispatcher;

public final class ToolItemClickListener implements View.OnClickListener {
    public final ToolAdapter adapter;
    public final MenuItem bean;

    public ToolItemClickListener(ToolAdapter adapter, int i, MenuItem menuItem) {
        this.adapter = adapter;
        this.bean = menuItem;
    }

    @Override
    public final void onClick(View view) {
        // The fragment is read when the tap happens, so a fragment set after binding is still
        // used.
        ToolFragment fragment = this.adapter.fragment;
        if (fragment != null) {
            MenuItem bean = this.bean;
            int type = bean.type;
            if (type == 38) {
                Analytics.logEvent(fragment.requireContext(), AnalyticsEvent.FaceSwapClick, StringDecoder.decode("", ""));
                Analytics.logEvent(fragment.requireContext(), AnalyticsEvent.Botton_Click, StringDecoder.decode("", ""));
                // An enabled item is the one whose new badge ToolAdapter shows; opening it writes
                // false under the face-swap-new data store key.
                if (bean.enabled) {
                    AppDataStore appDataStore = AppDataStore.INSTANCE;
                    Preferences.Key key = (Preferences.Key) AppDataStore.StyleKeys.FACE_SWAP_NEW.getValue();
                    appDataStore.getClass();
                    AppDataStore.setValue(key, Boolean.FALSE);
                }
                Intent intent = new Intent(fragment.getContext(), FaceSwapModelActivity.class);
                // The item's image path goes to the face-swap screen as an intent extra.
                intent.putExtra(StringDecoder.decode("", ""), bean.getImagePath());
                fragment.startActivity(intent);
                // The refresh is scheduled after the activity starts, and the return skips the
                // dispatcher path.
                fragment.scheduleRefresh();
                return;
            }
            if (type == 40) {
                Analytics.logEvent(fragment.requireContext(), AnalyticsEvent.Botton_Click, StringDecoder.decode("", ""));
                int launchState = NewMivoViaListActivity.launchState;
                NewMivoViaListActivity.Launcher.start(fragment.requireActivity(), 0, 6);
                // The same refresh follows launching the list activity.
                fragment.scheduleRefresh();
                return;
            }
            ActionDispatcher actionDispatcher = fragment.helper;
            // Every type other than 38 and 40 reaches the dispatcher with the item and the
            // fragment.
            actionDispatcher.dispatch(new ToolItemAction(bean, fragment));
        }
    }
}
