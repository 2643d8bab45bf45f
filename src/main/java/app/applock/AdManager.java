package app.applock;

import android.app.Activity;
import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Ad ids from the Umeng online config, and the banners of the screen that called init.
 */
public class AdManager {

    private Context context;
    private final MyUmengConfig myUmengConfig = new MyUmengConfig();

    public static AdManager shared() {
        return AdInstanceHolder.instance;
    }

    /**
     * Puts the banners into activity. AdConfig must be read first; the screens fetch the online
     * config (MobclickAgent.updateOnlineConfig) just before.
     */
    public static void init(Activity activity) {
        shared().context = activity.getApplicationContext();
        BannerManagerHolder.instance.init(activity);
    }

    /**
     * Fetches the online config again. Does nothing before init.
     */
    public void update() {
        if (context != null)
            MobclickAgent.updateOnlineConfig(context);
    }

    public MyUmengConfig getMyUmengConfig() {
        return myUmengConfig;
    }

    /**
     * Each value is read from the online config under its UmengOnlineKeys key; an empty or missing
     * online value falls back to MyAdConfig.xml.
     */
    public class MyUmengConfig {

        /**
         * All banner types in random order; the first is the one to show.
         */
        public List<BannerAdType> randomBannerAdType() {
            List<BannerAdType> types = new ArrayList<BannerAdType>(Arrays.asList(BannerAdType.values()));
            Collections.shuffle(types);
            return types;
        }

        public String getAdmobBannerId() {
            return online(UmengOnlineKeys.UMENG_ONLINE_ADMOB_BANNER_ID, AdConfig.shared().getAdmobConfig().getBannerId());
        }

        public String getAdmobIntersitialId() {
            return online(UmengOnlineKeys.UMENG_ONLINE_ADMOB_INTERSITIAL_ID, AdConfig.shared().getAdmobConfig().getIntersitialId());
        }

        public String getUpsightToken() {
            return online(UmengOnlineKeys.UMENG_ONLINE_UPSIGHT_TOKEN, AdConfig.shared().getUpsightConfig().getToken());
        }

        public String getUpsightSecret() {
            return online(UmengOnlineKeys.UMENG_ONLINE_UPSIGHT_SECRET, AdConfig.shared().getUpsightConfig().getSecret());
        }

        /**
         * The placement of the interval interstitials. MyAdConfig.xml has no such tag; the start
         * placement's tag stands in.
         */
        public String getUpsightIntersitialTag() {
            return online(UmengOnlineKeys.UMENG_ONLINE_UPSIGHT_PLACEMENG_INTERSITIAL_ID, AdConfig.shared().getUpsightConfig().getPlacementTag_start());
        }

        private String online(String key, String fallback) {
            String value = MobclickAgent.getConfigParams(context, key);
            return value == null || value.length() == 0 ? fallback : value;
        }
    }
}
