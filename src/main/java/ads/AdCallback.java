package ads;

/**
 * Events an ad manager reports to its listener: the ad loaded, the load failed (or no ad is
 * wanted), or a shown ad was closed. Every event does nothing unless overridden.
 */
public abstract class AdCallback {
    public void onAdLoaded() {
    }

    public void onAdLoadFailed() {
    }

    public void onAdClosed() {
    }
}
