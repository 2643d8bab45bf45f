// Stands in for Umeng analytics (MobclickAgent): nothing is sent; the online config is a local map that
// only a test fills, empty otherwise.
package com.umeng.analytics;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class MobclickAgent {
    public static final Map<String, String> onlineConfig = new HashMap<String, String>();

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void updateOnlineConfig(Context context) {
    }

    /** "" for a key the online config lacks, as Umeng answers. */
    public static String getConfigParams(Context context, String key) {
        String value = onlineConfig.get(key);
        return value == null ? "" : value;
    }
}
