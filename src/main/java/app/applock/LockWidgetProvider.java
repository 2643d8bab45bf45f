package app.applock;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

public class LockWidgetProvider extends AppWidgetProvider {

	private void updateWidget(Context ctx) {
		// Same request code and intent as onUpdate, so both set the same broadcast, which arrives
		// with no action.
		PendingIntent pi = PendingIntent.getBroadcast(ctx, 0, new Intent(ctx, LockWidgetProvider.class), 0);
		RemoteViews rv = new RemoteViews(ctx.getPackageName(), ResIds.layeroutId);
		rv.setOnClickPendingIntent(ResIds.buttonId, pi);
		AdManager.shared().update();
		// Each click also opens the start activity; NEW_TASK is needed because a receiver context
		// is not an activity. The config is read here too, as a widget can start the process.
		AdConfig.shared().init(ctx);
		Intent intent = new Intent(ctx, AdConfig.shared().getStartClass());
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		ctx.startActivity(intent);
		AppWidgetManager awm = AppWidgetManager.getInstance(ctx);
		ComponentName thisWidget = new ComponentName(ctx, getClass());
		// Updates every instance of this provider, not just given ids.
		awm.updateAppWidget(thisWidget, rv);
	}

	@Override
	public void onReceive(Context ctx, Intent intent) {
		// the widget's own click broadcast carries no action
		if (intent.getAction() == null) {
			this.updateWidget(ctx);
		}
		// Always passed to super as well, including the click broadcast.
		super.onReceive(ctx, intent);
	}

	@Override
	public void onUpdate(Context ctx, AppWidgetManager awm, int[] ids) {
		PendingIntent pi = PendingIntent.getBroadcast(ctx, 0, new Intent(ctx, LockWidgetProvider.class), 0);
		RemoteViews rv = new RemoteViews(ctx.getPackageName(), ResIds.layeroutId);
		rv.setOnClickPendingIntent(ResIds.buttonId, pi);
		awm.updateAppWidget(ids, rv);
		super.onUpdate(ctx, awm, ids);
	}
}
