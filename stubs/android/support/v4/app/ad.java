// Stand-in for the Android support library class NotificationCompat (renamed ad, as the app's minifier left it).
package android.support.v4.app;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

public class ad {

  private static final ad IMPL = new ad();

  /** The builder implementation. */
  public static ad a() {
    return IMPL;
  }

  /** Builds the notification from the builder's fields. */
  public Notification a(ah builder) {
    Notification.Builder platform;
    if (Build.VERSION.SDK_INT >= 26) {
      // A notification needs a channel from API 26 on.
      NotificationManager manager = (NotificationManager) builder.a.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
      manager.createNotificationChannel(new NotificationChannel("default",
          builder.a.getApplicationInfo().loadLabel(builder.a.getPackageManager()), NotificationManager.IMPORTANCE_LOW));
      platform = new Notification.Builder(builder.a, "default");
    } else {
      platform = new Notification.Builder(builder.a);
    }
    Notification notification = platform.setSmallIcon(builder.r.icon)
        .setTicker(builder.r.tickerText)
        .setWhen(builder.r.when)
        .setContentTitle(builder.b)
        .setContentText(builder.c)
        .setContentIntent(builder.d)
        .build();
    notification.flags |= builder.r.flags;
    return notification;
  }
}
