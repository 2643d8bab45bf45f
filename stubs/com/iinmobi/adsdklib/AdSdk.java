// Stands in for the iinmobi ad SDK (AdSdk): its floating ad is not shown.
package com.iinmobi.adsdklib;

import android.app.Activity;

public class AdSdk {
    public static void initSdk(Activity activity) {
    }

    public static void dismissFloat(Activity activity) {
    }
}
