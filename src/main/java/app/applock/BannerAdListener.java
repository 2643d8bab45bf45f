/*
 * Marks the owning AdmobBannerProvider's banner as loaded once the ad finishes loading, then logs
 * the banner's ad unit id.
 */
package app.applock;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

class BannerAdListener extends AdListener {
    final AdmobBannerProvider owner;

    BannerAdListener(AdmobBannerProvider that) {
        owner = that;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        owner.setBannerLoaded(true);
        Log.i("zglog",owner.banner.getAdUnitId()+":\t admob banner loaded");
    }


}
