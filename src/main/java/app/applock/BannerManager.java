package app.applock;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * The banners of the current screen, one provider per type, and the one on show.
 */
public class BannerManager {
    static final Map<BannerAdType, BannerProvider> providerMap = new HashMap<BannerAdType, BannerProvider>();
    static BannerProvider showingProvider;
    static boolean isBannerNeedShow = true;
    static boolean isBannerShowing;

    /**
     * Puts a banner of each type into activity and shows the first that loads (BannerPollTask, on
     * its own thread).
     */
    void init(Activity activity) {
        providerMap.put(BannerAdType.ADMOB, new AdmobBannerProvider(activity));
        showingProvider = null;
        isBannerShowing = false;
        new Thread(new BannerPollTask(activity)).start();
    }
}
