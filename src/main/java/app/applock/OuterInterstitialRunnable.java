/*
 * Defers showing an interstitial ad through the stored AdUtils until run is called.
 */
package app.applock;

class OuterInterstitialRunnable implements Runnable {

	final OuterAdHelper helper;
	private final AdUtils utils;

	OuterInterstitialRunnable(OuterAdHelper helper, AdUtils utils) {
		this.helper = helper;
		this.utils = utils;
	}

	@Override
	public void run() {
		utils.displayInterstialAd();
	}
}
