/*
 * Runs when a tools menu item is chosen. It records the item's type as the current style id, and
 * for a few types logs an analytics event and counts the click. It then posts an EventBus event,
 * clears the image-type selection and starts GalleryActivity with the item's details as extras. It
 * reads the host activity and bannerSource from the NewToolsFragment it was built with, and
 * fragment.startActivity needs that fragment to be attached when invoke runs.
 */
package app.explore2;

import android.content.Intent;

import analytics.Analytics;
import app.explore.MainStyleAdapter;
import app.model.AppConfig2;
import app.model.MenuItem;
import app.ui.misc.EventBus;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import strings.StringDecoder;
import brarovel.ai.alledor.activity.GalleryActivity;

public final class GalleryLaunchAction implements Function0 {
    public final MenuItem item;
    public final NewToolsFragment fragment;

    public GalleryLaunchAction(MenuItem item, NewToolsFragment fragment) {
        this.item = item;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Written before the switch, so the shared style id is updated even for types without
        // counters.
        AppConfig2.styleId = this.item.type;
        int type = this.item.type;
        NewToolsFragment fragment = this.fragment;
        // Only types 35, 36, 37 and 39 log an event with the fragment's bannerSource. Each of them
        // increments both its count and its totalClicks field in AppConfig2 by one. Every other
        // type goes straight to the launch.
        switch (type) {
            case 35:
                Analytics.logEvent(fragment.getHostActivity(), fragment.bannerSource, StringDecoder.decode("", ""));
                int n35 = AppConfig2.count35;
                AppConfig2.count35 = n35 + 1;
                int n35Total = AppConfig2.totalClicks35;
                AppConfig2.totalClicks35 = n35Total + 1;
                break;
            case 36:
                Analytics.logEvent(fragment.getHostActivity(), fragment.bannerSource, StringDecoder.decode("", ""));
                int n36 = AppConfig2.count36;
                AppConfig2.count36 = n36 + 1;
                int n36Total = AppConfig2.totalClicks36;
                AppConfig2.totalClicks36 = n36Total + 1;
                break;
            case 37:
                Analytics.logEvent(fragment.getHostActivity(), fragment.bannerSource, StringDecoder.decode("", ""));
                int n37 = AppConfig2.count37;
                AppConfig2.count37 = n37 + 1;
                int n37Total = AppConfig2.totalClicks37;
                AppConfig2.totalClicks37 = n37Total + 1;
                break;
            case 39:
                Analytics.logEvent(fragment.getHostActivity(), fragment.bannerSource, StringDecoder.decode("", ""));
                int n39 = AppConfig2.count39;
                AppConfig2.count39 = n39 + 1;
                int n39Total = AppConfig2.totalClicks39;
                AppConfig2.totalClicks39 = n39Total + 1;
                break;
            default:
                break;
        }
        EventBus.Holder.INSTANCE.get(StringDecoder.decode("", "")).post("");
        // Removes the image type's entry from the static selection map before the gallery is
        // started.
        MainStyleAdapter.selectionsByType.remove(MainStyleAdapter.TYPE_IMAGE);
        android.content.Intent intent = new android.content.Intent(fragment.getHostActivity(), GalleryActivity.class);
        intent.putExtra(StringDecoder.decode("", ""), this.item.type);
        intent.putExtra(StringDecoder.decode("", ""), this.item.iconRes);
        intent.putExtra(StringDecoder.decode("", ""), this.item.getTitle(fragment.getHostActivity()));
        // The extras are the type, icon resource, title resolved against the host activity, a
        // fixed true flag and the image path.
        intent.putExtra(StringDecoder.decode("", ""), true);
        intent.putExtra(StringDecoder.decode("", ""), this.item.getImagePath());
        fragment.startActivity(intent);
        return Unit.INSTANCE;
    }
}
