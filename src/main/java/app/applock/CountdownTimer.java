package app.applock;

import android.os.CountDownTimer;

/**
 * Counts down to the next interstitial, shows it and counts again. A new countdown replaces the
 * one before it, so only one runs.
 */
class CountdownTimer extends CountDownTimer {
    final TimerRunnable owner;
    private final SplashAdUtils utils;

    CountdownTimer(TimerRunnable owner, long millisInFuture, long countDownInterval, SplashAdUtils utils) {
        super(millisInFuture, countDownInterval);
        this.owner = owner;
        this.utils = utils;
        if (utils.timer != null)
            utils.timer.cancel();
        utils.timer = this;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        utils.displayInterstialAd();
        start();
    }
}
