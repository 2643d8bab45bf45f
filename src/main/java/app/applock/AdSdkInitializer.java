package app.applock;

import android.app.Activity;
import android.util.Log;

import com.playhaven.android.PlayHaven;
import com.playhaven.android.PlayHavenException;

/**
 * Signs the Upsight SDK in with the token and secret of the online config (or MyAdConfig.xml),
 * before any placement loads.
 */
public class AdSdkInitializer {

    public static void init(Activity activity) {
        AdManager.MyUmengConfig config = AdManager.shared().getMyUmengConfig();
        try {
            PlayHaven.configure(activity, config.getUpsightToken(), config.getUpsightSecret());
        } catch (PlayHavenException e) {
            Log.i("zglog", "upsight configure failed");
        }
    }
}
