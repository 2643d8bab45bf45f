package app.applock;

import android.app.Activity;

/**
 * The launcher screen's side of the interstitials: the startup one, and the countdown to the next
 * one, paused while that screen is.
 */
public class SplashAdUtils {
    private static final SplashAdUtils instance = new SplashAdUtils();
    Activity activity;
    CountdownTimer timer;

    public static void init(Activity activity) {
        instance.activity = activity;
    }

    public static SplashAdUtils shared() {
        return instance;
    }

    /**
     * The startup interstitial, once per process (MainActivity asks again through DelayAdHelper).
     */
    public static void showDelayAd() {
        if (DelayAdHelper.shown)
            return;
        DelayAdHelper.shown = true;
        instance.activity.runOnUiThread(new InterstitialRunnable(instance));
    }

    public void onResume() {
        if (timer != null)
            timer.start();
    }

    public void onPause() {
        if (timer != null)
            timer.cancel();
    }

    /**
     * Back is never held back.
     */
    public boolean onBackPressed() {
        return true;
    }

    public void displayInterstialAd() {
        AdUtils.shared().displayInterstialAd();
    }
}
