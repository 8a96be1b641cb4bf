/*
 * Runs when one tool menu item is chosen. It stores the item's type in AppConfig2.styleId, logs
 * analytics, and bumps the AppConfig2 counters that match the type. Type 39 also clears the
 * outpainting flag when the item is enabled. It then posts an empty event, drops the image-type
 * selections, opens GalleryActivity with the item's details, and schedules a refresh of the tool
 * list one second later.
 */
package app.explore2;

import android.content.Intent;

import app.explore.MainStyleAdapter;
import analytics.Analytics;
import analytics.AnalyticsEvent;
import strings.StringDecoder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.ui.misc.EventBus;
import app.model.AppConfig2;
import app.model.AppDataStore;
import app.model.MenuItem;
import androidx.datastore.preferences.core.Preferences;
import brarovel.ai.alledor.activity.GalleryActivity;

public final class ToolItemAction implements Function0 {
    public final MenuItem item;
    public final ToolFragment fragment;

    public ToolItemAction(MenuItem item, ToolFragment fragment) {
        this.item = item;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        AppConfig2 appConfig = AppConfig2.INSTANCE;
        MenuItem item = this.item;
        int type = item.type;
        appConfig.getClass();
        // Set before the switch, so the gallery opened below starts with this type recorded.
        AppConfig2.styleId = type;
        int type2 = item.type;
        ToolFragment fragment = this.fragment;
        // Types 35, 36, 37 and 39 each log their own event plus Botton_Click and increment a click
        // and a use counter. Type 38 only logs. Any other type logs nothing.
        switch (type2) {
            case 35:
                Analytics.logEvent(fragment.requireContext(), AnalyticsEvent.Image2imageClick, StringDecoder.decode("", ""));
                Analytics.logEvent(fragment.requireContext(), AnalyticsEvent.Botton_Click, StringDecoder.decode("", ""));
                AppConfig2.image2imageClicks++;
                AppConfig2.image2imageUses++;
                break;
            case 36:
                Analytics.logEvent(fragment.requireContext(), AnalyticsEvent.InpaintingPageClick, StringDecoder.decode("", ""));
                Analytics.logEvent(fragment.requireContext(), AnalyticsEvent.Botton_Click, StringDecoder.decode("", ""));
                AppConfig2.inpaintingClicks++;
                AppConfig2.inpaintingUses++;
                break;
            case 37:
                Analytics.logEvent(fragment.requireContext(), AnalyticsEvent.DoodlePageClick, StringDecoder.decode("", ""));
                Analytics.logEvent(fragment.requireContext(), AnalyticsEvent.Botton_Click, StringDecoder.decode("", ""));
                AppConfig2.doodleClicks++;
                AppConfig2.doodleUses++;
                break;
            case 38:
                Analytics.logEvent(fragment.requireContext(), AnalyticsEvent.FaceSwapClick, StringDecoder.decode("", ""));
                Analytics.logEvent(fragment.requireContext(), AnalyticsEvent.Botton_Click, StringDecoder.decode("", ""));
                break;
            case 39:
                Analytics.logEvent(fragment.requireContext(), AnalyticsEvent.OutpaintingClick, StringDecoder.decode("", ""));
                Analytics.logEvent(fragment.requireContext(), AnalyticsEvent.Botton_Click, StringDecoder.decode("", ""));


                AppConfig2.outpaintingClicks++;
                AppConfig2.outpaintingUses++;
                break;
            default:
                break;
        }
        // Only an enabled item of type 39 writes false to the outpainting flag in AppDataStore.
        if (item.type == 39 && item.enabled) {
            Preferences.Key outpaintingKey = (Preferences.Key) AppDataStore.Keys.outpaintingFlagKey.getValue();
            AppDataStore.INSTANCE.getClass();
            AppDataStore.setValue(outpaintingKey, Boolean.FALSE);
        }
        // Posts an empty string on an EventBus channel so its subscribers are notified before the
        // gallery opens.
        EventBus.Holder.INSTANCE.get(StringDecoder.decode("", "")).post("");
        // Drops stored selections for the image type so earlier picks are not carried into the
        // gallery.
        MainStyleAdapter.selectionsByType.remove(MainStyleAdapter.TYPE_IMAGE);
        Intent intent = new Intent(fragment.getContext(), GalleryActivity.class);
        // Extras: the item type, its icon resource, its subtitle for the host activity, a true
        // flag, and its image path.
        intent.putExtra(StringDecoder.decode("", ""), item.type);
        intent.putExtra(StringDecoder.decode("", ""), item.iconRes);
        intent.putExtra(StringDecoder.decode("", ""), item.getSubtitle(fragment.getHostActivity()));
        intent.putExtra(StringDecoder.decode("", ""), true);
        intent.putExtra(StringDecoder.decode("", ""), item.getImagePath());
        fragment.startActivity(intent);
        // The refresh runs one second after launch, on the tool list.
        fragment.scheduleRefresh();
        return Unit.INSTANCE;
    }
}
