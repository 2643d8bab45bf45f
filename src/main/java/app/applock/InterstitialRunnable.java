package app.applock;

class InterstitialRunnable
  implements Runnable
{
  private final AdUtils2 utils;

  InterstitialRunnable(AdUtils2 adUtils)
  {
    this.utils = adUtils;
  }

  @Override
  public void run()
  {
    this.utils.displayInterstialAd();
  }
}
