package app.applock;

/**
 * Shows the interstitial from utils when run.
 */
class InterstitialRunnable2 implements Runnable {

	final OuterAdHelper helper;
	private final AdUtils utils;

	InterstitialRunnable2(OuterAdHelper helper, AdUtils utils) {
		this.helper = helper;
		this.utils = utils;
	}

	@Override
	public void run() {
		utils.displayInterstialAd();
	}
}
