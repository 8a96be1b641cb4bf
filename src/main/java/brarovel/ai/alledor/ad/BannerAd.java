package brarovel.ai.alledor.ad;

import adcore.AdCallback;
import ads.BannerAdManager;
import ui.ads.AdFrequencyGate;
import brarovel.ai.alledor.activity.BaseActivity;
import app.model.AppDataStore;
import strings.StringDecoder;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

public final class BannerAd extends BannerAdManager {

    public static final BannerAd instance = new BannerAd();

    @Override
    public final String getAdUnitId(Context context) {
        String key = AdHelper.resolveAdUnit(context, AdConfig.bannerSpec);
        if (key.length() > 0 && AdFrequencyGate.isAdAllowed(context)) {
            return "";
        }
        return key;
    }

    @Override
    public final String getAdName() {
        return StringDecoder.decode("", "");
    }

    public final void showOnActivity(Activity activity) {
        if (AppDataStore.INSTANCE.checkFlagSet()) {
            AdCallback callback = this.listener;
            if (callback != null) {
                StringDecoder.decode("", "");
                callback.onDismissed();
                return;
            }
            return;
        }
        loadAd((BaseActivity) activity);
    }

    public final void loadAndShow(BaseActivity activity, ViewGroup adLayout) {
        this.listener = new ShowCallback(activity, adLayout);
        if (isAdViewLoaded()) {
            showAd(activity, adLayout);
        } else {
            showOnActivity(activity);
        }
        activity.getLifecycle().a(new BannerAdLifecycleObserver(activity));
    }
}
