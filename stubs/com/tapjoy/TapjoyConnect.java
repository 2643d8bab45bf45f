// Stands in for the Tapjoy offer SDK (TapjoyConnect): the balance is a local value that only a test sets;
// unset, a request fails as it does without a network. Answers come on the main looper.
package com.tapjoy;

import android.os.Handler;
import android.os.Looper;

public final class TapjoyConnect {
    public static Integer tapPoints;
    private static final TapjoyConnect instance = new TapjoyConnect();
    private TapjoyEarnedPointsNotifier earnedNotifier;
    private int reported;

    public static TapjoyConnect getTapjoyConnectInstance() {
        return instance;
    }

    public void setEarnedPointsNotifier(TapjoyEarnedPointsNotifier notifier) {
        earnedNotifier = notifier;
    }

    public void getTapPoints(final TapjoyNotifier notifier) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Integer points = tapPoints;
                if (points == null) {
                    notifier.getUpdatePointsFailed("offer service not reachable");
                    return;
                }
                if (points > reported && earnedNotifier != null) earnedNotifier.earnedTapPoints(points - reported);
                reported = points;
                notifier.getUpdatePoints("points", points);
            }
        });
    }
}
