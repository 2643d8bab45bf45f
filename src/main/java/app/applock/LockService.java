/*
 * Runs the app lock as a long-lived service. onCreate starts the LockStateManager, posts an
 * ongoing notification, goes foreground with it and listens for screen on and off broadcasts, and
 * onDestroy undoes each step. Commands arrive as start intents whose int extra Action picks a
 * ServiceBinder call. The delay path marks an app unlocked, pauses lock checks and schedules
 * DelayEndTask on a Timer, while delayLocked picks the notification text shown meanwhile. Every
 * notification uses id 20110409, so each new one replaces the last.
 */
package app.applock;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.IBinder;
import android.os.PowerManager;
import android.support.v4.app.ad;
import android.support.v4.app.ah;

import com.evencomfortcousin.band.R;

import java.util.Timer;

public class LockService extends Service {
	
	ServiceBinder controller;
	LockStateManager stateManager;
	PowerManager powerManager;
	NotificationManager notificationManager;
	/**
	 * Set only while a delay is pending. onDestroy cancels it, and clearDelayTimer drops the
	 * reference.
	 */
	Timer delayTimer;
	private ScreenOffReceiver screenOffReceiver;
	private ScreenOnReceiver screenOnReceiver;
	
	/**
	 * True from startDelayLock until endDelay. Both show methods read it to pick the delayed text,
	 * and the inactive one also picks the delayed icon.
	 */
	boolean delayLocked = false;

	final Notification createNotification(int iconId, int tickerRes,	int textRes) {
		// Returns null and posts nothing while NotificationEnabled is off, which defaults to on.
		if (!PrefUtils.getBoolean(this, "NotificationEnabled", true))
			return null;
		
		return buildNotification(iconId, tickerRes, textRes);
	}

	/**
	 * Builds the notification and posts it immediately, so callers need not notify again. The
	 * ongoing flag keeps the user from swiping it away.
	 */
	final Notification buildNotification(int iconId, int tickerRes,	int textRes) {
		Intent intent = new Intent(this, SplashActivity.class);
		// Tapping the notification opens SplashActivity. FLAG_UPDATE_CURRENT reuses an existing
		// PendingIntent for the same target.
		PendingIntent contentIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		
		Resources res = getResources();
		ah builder = new ah(this);
		builder.r.icon = iconId;
		builder.b = res.getString(R.string.app_name);
		builder.c = res.getString(textRes);
		builder.r.tickerText = res.getString(tickerRes);
		builder.r.when = System.currentTimeMillis();
		builder.d = contentIntent;
		builder.r.flags |= Notification.FLAG_ONGOING_EVENT;
		
		Notification notification = ad.a().a(builder);
		// notificationManager must already be set, as onCreate does before its first notification.
		notificationManager.notify(20110409, notification);
		
		return notification;
	}
	
	public final void showActiveNotification() {
		int icon;
		// The icon is the transparent one in either state, and delayLocked only changes the text.
		if (!delayLocked)
			icon = R.drawable.notification_icon_transparent;
		else 
			icon = R.drawable.notification_icon_transparent;
		
		int textRes;
		if (!delayLocked)
			textRes = R.string.notification_text;
		else 
			textRes= R.string.notification_text_delayed;
		createNotification(icon, R.string.notification_ticker, textRes);
	}
	
	public final void showInactiveNotification() {
		// Icon and text both follow delayLocked, so a pending delay shows the delayed icon and
		// text.
		int icon;
		if (!delayLocked)
			icon = R.drawable.notification_icon;
		else 
			icon = R.drawable.notification_icon_delayed;
		
		int textRes;
		if (!delayLocked)
			textRes = R.string.notification_text;
		else 
			textRes= R.string.notification_text_delayed;
		createNotification(icon, R.string.notification_ticker, textRes);
	}
	
	/**
	 * Always marks the app unlocked. With delay lock on, it stops lock checks and schedules
	 * DelayEndTask after "DelayTime" minutes, default 1. For example, 5 gives 5*60*1000 =
	 * 300000 ms.
	 */
	public final void startDelayLock(String pkgName, String clsName) {
		stateManager.setUnlocked(pkgName, clsName);
		if (PrefUtils.getBoolean(this, "DelayLockEnabled", false)) {
			delayLocked = true;
			
			// The icon follows NotificationTransparent, the same way onCreate chooses it.
			int iconId = PrefUtils.getBoolean(this, "NotificationTransparent", false) ? R.drawable.notification_icon_transparent : R.drawable.notification_icon_delayed;
			createNotification(iconId, R.string.notification_ticker, R.string.notification_text_delayed);
			
			// Lock checks stay stopped until endDelay restarts them.
			stateManager.stop();
			// DelayTime is in minutes and is converted to milliseconds below. For example, a
			// stored 2 gives 2*60*1000 = 120000 ms.
			int delay = PrefUtils.getInt(this, "DelayTime", 1);
			delayTimer = new Timer();
			delayTimer.schedule(new DelayEndTask(this), delay * 60 * 1000);
		}
	}

	/** Shows the plain notification again, with the given icon. */
	static Notification showPlainNotification(LockService service, int icon) {
		return service.createNotification(icon, R.string.notification_ticker, R.string.notification_text);
	}

	/**
	 * Like showPlainNotification but with a caller-chosen text resource. It returns null while
	 * notifications are disabled.
	 */
	static Notification showNotification(LockService service, int icon, int textRes) {
		return service.createNotification(icon, R.string.notification_ticker, textRes);
	}

	/** Ends the delay: the app unlocked before it is asked for again and the lock checks resume. */
	static void endDelay(LockService service) {
		service.delayLocked = false;
		service.stateManager.setDelayState(false);
		service.stateManager.start();
	}

	/** Drops the cancelled delay timer. */
	static void clearDelayTimer(LockService service) {
		service.delayTimer = null;
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Returning null means clients cannot bind, so the service is driven only through start
		// intents.
		return null;
	}

	@Override
	public void onCreate() {
		controller = new ServiceBinder(this);
		stateManager = LockStateManager.getInstance(getApplicationContext());
		stateManager.start();
		
		powerManager = (PowerManager)getSystemService(POWER_SERVICE);
		// Seeds the screen state, since the receivers registered below only report later changes.
		if (powerManager.isScreenOn())
			stateManager.setScreenOn(true);
		
		// Must be assigned before createNotification runs, because buildNotification posts through
		// it.
		notificationManager = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
		int iconId = PrefUtils.getBoolean(this, "NotificationTransparent", false) ? R.drawable.notification_icon_transparent : R.drawable.notification_icon;
		Notification notification = createNotification(iconId, R.string.notification_ticker_started, R.string.notification_text);
		
		// With notifications disabled there is nothing to hand to startForeground, so the service
		// is not made foreground.
		if (notification != null)
			startForeground(20110409, notification);
		
		screenOffReceiver = new ScreenOffReceiver(this);
		registerReceiver(screenOffReceiver, new IntentFilter("android.intent.action.SCREEN_OFF"));
		screenOnReceiver = new ScreenOnReceiver(this);
		registerReceiver(screenOnReceiver, new IntentFilter("android.intent.action.SCREEN_ON"));
		
		// A new service instance always starts outside delay mode.
		delayLocked = false;
		ScreenLockRegistry.register(getApplicationContext());
	}

	@Override
	public void onDestroy() {
		// Mirrors onCreate. Cancelling the timer drops any pending DelayEndTask, so it cannot fire
		// after the service is gone.
		stateManager.stop();
		
		stopForeground(true);
		notificationManager.cancel(20110409);
		unregisterReceiver(screenOffReceiver);
		unregisterReceiver(screenOnReceiver);
		if (delayTimer != null) {
			delayTimer.cancel();
			delayTimer = null;
		}
		ScreenLockRegistry.unregister(getApplicationContext());
	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) { 
		// After a sticky restart the intent is null, and the service then just keeps running with
		// no command.
		if (intent == null || controller == null)
			return START_STICKY;
		
		// A missing Action defaults to -1. That value, 6 and any unknown value do nothing.
		switch (intent.getIntExtra("Action", -1)) {
			case 1:
				controller.lock();
				break;
			case 2:
				controller.unlock();
				break;
			case 3:
				controller.relock();
				break;
			case 4:
				// For 4 and 5, TargetPackage and TargetActivity come from the extras and are null
				// if absent.
				String packageName = intent.getStringExtra("TargetPackage");
				String className = intent.getStringExtra("TargetActivity");
				controller.lockApp(packageName, className);
				break;
			case 5:
				packageName = intent.getStringExtra("TargetPackage");
				className = intent.getStringExtra("TargetActivity");
				controller.unlockApp(packageName, className);
				break;
			case 6:
				break;
			case 7:
				controller.reloadLockedApps();
				break;
			case 8:
				controller.reloadSettings();
				break;
			case 9:
				controller.reloadPassword();
				break;
			case 10:
				controller.reloadNotification();
				break;
			case 11:
				controller.reloadDelayLock();
				break;
			case 12:
				controller.reloadScreenLock();
				break;
			case 13:
				controller.reloadWifiLock();
				break;
			case 14:
				controller.reloadBluetoothLock();
				break;
			case 15:
				controller.reloadSyncLock();
				break;
			case 16:
				controller.reloadDataLock();
				break;
			case 17:
				controller.reloadInstallLock();
				break;
			case 18:
				controller.reloadUninstallLock();
				break;
			case 19:
				controller.reloadTheme();
				break;
		}
		// START_STICKY asks the system to recreate the service after it is killed, delivering a
		// null intent.
		return START_STICKY;
	}
}
