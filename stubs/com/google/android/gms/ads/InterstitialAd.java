// Stands in for Google Mobile Ads' InterstitialAd: a load reports onAdLoaded on the main looper, show()
// opens the ad screen (AdActivity).
package com.google.android.gms.ads;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialAd {
    private final Context context;
    private String adUnitId;
    private AdListener listener;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onAdLoaded();
            }
        });
    }

    /**
     * Opens the ad screen even when no load has finished; the real one shows only a loaded ad.
     */
    public void show() {
        context.startActivity(new Intent(context, AdActivity.class)
                .putExtra("adUnitId", adUnitId));
    }
}
