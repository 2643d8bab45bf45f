/*
 * When run, starts a countdown whose total time and tick interval both equal delay seconds, so a
 * delay of 3 gives 3000 ms.
 */
package app.applock;

class TimerRunnable implements Runnable {

    private final int delay;

    TimerRunnable(int delay) {
        this.delay = delay;
    }

    @Override
    public void run() {
        new CountdownTimer(this, delay * 1000, delay * 1000, SplashAdUtils.shared()).start();
    }
}
