/*
 * String keys naming the AdMob banner and interstitial ids and the Upsight token, secret and
 * interstitial tag. The fields are public and not final.
 */
package app.applock;

public final class UmengOnlineKeys {
	public static String
            UMENG_ONLINE_ADMOB_BANNER_ID = "admob_id_banner",
            UMENG_ONLINE_ADMOB_INTERSITIAL_ID = "admob_id_intersitial",
            UMENG_ONLINE_UPSIGHT_TOKEN = "upsight_token",
            UMENG_ONLINE_UPSIGHT_SECRET = "upsight_secret",
            UMENG_ONLINE_UPSIGHT_PLACEMENG_INTERSITIAL_ID = "upsight_tag_intersitial";
}
