package brarovel.ai.alledor.ad

/** The interstitial ad's loader/shower under the name the face-swap screen uses: [AdManager]. */
typealias InterstitialAdManager = AdManager
