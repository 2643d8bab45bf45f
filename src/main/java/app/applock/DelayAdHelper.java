package app.applock;

/**
 * MainActivity's startup interstitial: shown once per process, so a start through SplashActivity
 * (SplashAdUtils.showDelayAd) does not show a second one.
 */
public class DelayAdHelper {
    static boolean shown;

    public static void showDelayAd() {
        if (shown)
            return;
        shown = true;
        new OuterAdHelper(AdUtils.shared()).show();
    }
}
