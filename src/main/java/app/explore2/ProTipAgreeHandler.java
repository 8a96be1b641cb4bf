/*
 * Handles the explore screen's pro-tip callback. It writes false to the pro-tip key in
 * AppDataStore and may show the notification tip on the host activity. Both arguments are ignored
 * and Unit is returned.
 */
package app.explore2;

import app.model.AppDataStore;
import strings.StringDecoder;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import brarovel.ai.alledor.utils.AppUtils;

public final class ProTipAgreeHandler implements Function2 {
    public final ExploreFragment fragment;

    public ProTipAgreeHandler(ExploreFragment exploreFragment) {
        this.fragment = exploreFragment;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        androidx.datastore.preferences.core.Preferences.Key value = (androidx.datastore.preferences.core.Preferences.Key) AppDataStore.Keys.proTipKey.getValue();
        AppDataStore.setValue(value, Boolean.FALSE);
        // The notification tip is shown only once
        if (!AppDataStore.getBooleanOr(AppDataStore.Keys.notificationTipShownKey(), false)) {
            // The shown flag is written before the tip is displayed, so a later call skips the tip
            // even if showing it throws.
            AppDataStore.setValue(AppDataStore.Keys.notificationTipShownKey(), Boolean.TRUE);
            AppUtils.showNotificationTip(this.fragment.getHostActivity(), StringDecoder.decode("", ""));
        }
        return Unit.INSTANCE;
    }
}
