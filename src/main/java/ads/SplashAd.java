package ads;

import androidx.appcompat.app.AppCompatActivity;

import brarovel.ai.alledor.ad.InterstitialAd;

/** The full-screen ad loaded at launch (the interstitial), for the activity that starts the app. */
public final class SplashAd {
    public final AppCompatActivity activity;

    public SplashAd(AppCompatActivity activity) {
        this.activity = activity;
    }

    /** Loads the ad unless the user is pro or one is already held or loading. */
    public void load() {
        InterstitialAd.instance.showOnActivity(this.activity);
    }
}
