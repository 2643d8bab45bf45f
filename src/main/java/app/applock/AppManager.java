package app.applock;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.evencomfortcousin.band.R;

/**
 * Cross promotion: once crossPromptInterval seconds have passed since the last one, init opens the
 * promoted app's image (WebActionActivity). The first start only sets the clock, and calling init
 * again at once shows nothing.
 */
public class AppManager {
    static final String KEY_LAST_PROMPT = "crossPromptTime";

    public static AppManager shared() {
        return ManagerHolder.instance;
    }

    public static void init(Activity activity) {
        shared().showCrossPromptIfDue(activity);
    }

    private void showCrossPromptIfDue(Activity activity) {
        SharedPreferences preferences = activity.getSharedPreferences("AppManager", Context.MODE_PRIVATE);
        long now = System.currentTimeMillis();
        long last = preferences.getLong(KEY_LAST_PROMPT, 0);
        if (last != 0 && now - last < AdConfig.shared().getCrossPromptInterval() * 1000L)
            return;
        preferences.edit().putLong(KEY_LAST_PROMPT, now).commit();
        if (last == 0)
            return;
        Intent intent = new Intent(activity, WebActionActivity.class);
        intent.putExtra(BaseActionActivity.EXTRA_IMAGE_URL,
                "android.resource://" + activity.getPackageName() + "/" + R.drawable.cross_promotion);
        intent.putExtra(BaseActionActivity.EXTRA_TARGET_URL, activity.getString(R.string.cross_promotion_url));
        activity.startActivity(intent);
    }
}
