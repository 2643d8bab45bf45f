package app.applock;

import android.app.Activity;

/**
 * The interstitials of the screen that called init last: Admob and Upsight take turns in the order
 * and ratio of MyAdConfig.xml, one every intersitialShowInterval seconds (the countdown).
 */
public class AdUtils {
    Activity activity;
    private AdmobHelper admobHelper;
    private AdProvider upsightProvider;
    private int shownCount;

    public static AdUtils shared() {
        return AdUtilsHolder.instance;
    }

    public void init(Activity activity) {
        this.activity = activity;
        admobHelper = new AdmobHelper(activity);
        upsightProvider = new AdProvider().init(activity);
        upsightProvider.setPlacementTag(AdManager.shared().getMyUmengConfig().getUpsightIntersitialTag());
        upsightProvider.initIntersitial();
        int interval = AdConfig.shared().getIntersitialShowInterval();
        // a countdown of 0 would finish at once, again and again
        if (interval > 0)
            activity.runOnUiThread(new TimerRunnable(interval));
    }

    /**
     * Shows the next interstitial. An Upsight turn whose placement has not loaded shows nothing.
     * With a ratio of 0:0 nothing is shown.
     */
    public void displayInterstialAd() {
        AdConfig config = AdConfig.shared();
        if (config.getAdmobConfigValue() + config.getUpsightConfigValue() <= 0)
            return;
        if (isAdmobTurn(shownCount++))
            admobHelper.displayInterstialAd();
        else
            upsightProvider.displayIntersitial();
    }

    /**
     * Turns repeat in runs of admobConfigValue Admob and upsightConfigValue Upsight ones; the run
     * of the network named first by MyAdConfig.xml comes first.
     */
    static boolean isAdmobTurn(int count) {
        AdConfig config = AdConfig.shared();
        int position = count % (config.getAdmobConfigValue() + config.getUpsightConfigValue());
        if (config.isAdmobFirst())
            return position < config.getAdmobConfigValue();
        return position >= config.getUpsightConfigValue();
    }
}
