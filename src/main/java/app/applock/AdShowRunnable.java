/*
 * Holds an interstitial and an owner, and calls show() on that interstitial when run, so showing
 * it can be handed to anything that runs a Runnable.
 */
package app.applock;

import com.google.android.gms.ads.InterstitialAd;

/**
 * Shows a loaded Admob interstitial.
 */
class AdShowRunnable implements Runnable {
    final InterstitialAdListener owner;
    private final InterstitialAd interstitial;

    AdShowRunnable(InterstitialAdListener owner, InterstitialAd interstitial) {
        this.owner = owner;
        this.interstitial = interstitial;
    }

    @Override
    public void run() {
        interstitial.show();
    }
}
