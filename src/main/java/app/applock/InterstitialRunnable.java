/*
 * Runnable that asks the given SplashAdUtils to display its interstitial ad when run.
 */
package app.applock;

class InterstitialRunnable
  implements Runnable
{
  private final SplashAdUtils utils;

  InterstitialRunnable(SplashAdUtils adUtils)
  {
    this.utils = adUtils;
  }

  @Override
  public void run()
  {
    this.utils.displayInterstialAd();
  }
}
