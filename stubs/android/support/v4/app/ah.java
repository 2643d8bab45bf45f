// Stand-in for the Android support library class NotificationCompat.Builder (renamed ah, as the app's minifier left it).
package android.support.v4.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

public class ah {

  final Context a;
  /** Icon, ticker, when and flags are set on this directly. */
  public Notification r = new Notification();
  /** Title. */
  public CharSequence b;
  /** Text. */
  public CharSequence c;
  /** Content intent. */
  public PendingIntent d;

  public ah(Context context) {
    a = context;
  }
}
