/*
 * Ad listener that, once an interstitial finishes loading, hands it to AdShowRunnable on the
 * helper's activity and logs its ad unit id.
 */
package app.applock;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

class InterstitialAdListener extends AdListener
{
  private final InterstitialAd interstitial;
  final AdmobHelper outer;

  InterstitialAdListener(AdmobHelper helper, InterstitialAd interstitialAd)
  {
    this.outer = helper;
    this.interstitial = interstitialAd;
  }

  @Override
  public void onAdLoaded()
  {
    super.onAdLoaded();
    // runOnUiThread runs the show at once if this callback is already on the UI thread; otherwise
    // it is queued, so the log line may come first.
    this.outer.activity.runOnUiThread(new AdShowRunnable(this, this.interstitial));
    String message = new StringBuilder(String.valueOf(this.interstitial.getAdUnitId())).append(":\t admob intersitial shown after load").toString();
    Log.i("zglog", message);
  }
}
