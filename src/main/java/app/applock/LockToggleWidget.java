/*
 * Home-screen widget with one button. The button's image shows whether the lock pattern is
 * enabled, and a tap broadcasts a toggle action back to this provider. onUpdate draws the image
 * from the LockPatternEnabled preference and wires the tap. onReceive handles the action through
 * LockSettings.
 */
package app.applock;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.evencomfortcousin.band.R;

public class LockToggleWidget extends AppWidgetProvider
{
  @Override
  public void onUpdate(Context context, AppWidgetManager manager, int[] widgetIds)
  {
    RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.jwkjipzbzn);
    // Reads the preference at update time; a missing key counts as false and selects the second
    // image.
    if (PrefUtils.getBoolean(context, "LockPatternEnabled", false))
      views.setImageViewResource(R.id.uxpbayhqba, R.drawable.zxpfykznad);
    else
      views.setImageViewResource(R.id.uxpbayhqba, R.drawable.wkremyvcsn);
    // setPackage keeps the broadcast inside this app, and onReceive matches the same action
    // string; with request code 0 and flags 0, every widget instance shares one PendingIntent.
    PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, new Intent("angrt.keyboardapp.lock.intent.action.WIDGET_TOGGLE_LOCK").setPackage(context.getPackageName()), 0);
    views.setOnClickPendingIntent(R.id.uxpbayhqba, pendingIntent);
    manager.updateAppWidget(widgetIds, views);
  }

  // the widget's tap switches the lock as the Setting tab's toggle does; before the setup (and
  // its password) is done, it opens the app instead of switching the lock on
  @Override
  public void onReceive(Context context, Intent intent)
  {
    // super.onReceive runs first so the standard widget broadcasts still reach onUpdate.
    super.onReceive(context, intent);
    if ("angrt.keyboardapp.lock.intent.action.WIDGET_TOGGLE_LOCK".equals(intent.getAction()))
    {
      LockSettings settings = LockSettings.getInstance(context);
      if (settings.isLockEnabled() || (settings.isSetupDone() && settings.hasPassword()))
        settings.toggleLock();
      else
        context.startActivity(new Intent(context, SplashActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
  }
}
