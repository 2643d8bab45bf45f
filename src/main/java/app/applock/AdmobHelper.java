package app.applock;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Admob interstitials for one screen: each one is loaded when asked for and shown once it has
 * loaded (InterstitialAdListener).
 */
class AdmobHelper {
    final Activity activity;

    AdmobHelper(Activity activity) {
        this.activity = activity;
    }

    void displayInterstialAd() {
        InterstitialAd interstitial = new InterstitialAd(activity);
        interstitial.setAdUnitId(AdManager.shared().getMyUmengConfig().getAdmobIntersitialId());
        interstitial.setAdListener(new InterstitialAdListener(this, interstitial));
        interstitial.loadAd(newRequest());
    }

    /**
     * A request that names the test devices of MyAdConfig.xml.
     */
    static AdRequest newRequest() {
        AdRequest.Builder builder = new AdRequest.Builder();
        for (String device : AdConfig.shared().getAdmobConfig().getTestDevices())
            builder.addTestDevice(device);
        return builder.build();
    }
}
