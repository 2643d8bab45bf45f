package app.applock;

/**
 * Shows AdUtils' next interstitial on the UI thread of the screen AdUtils is bound to.
 */
class OuterAdHelper {
    private final AdUtils utils;

    OuterAdHelper(AdUtils utils) {
        this.utils = utils;
    }

    void show() {
        utils.activity.runOnUiThread(new OuterInterstitialRunnable(this, utils));
    }
}
