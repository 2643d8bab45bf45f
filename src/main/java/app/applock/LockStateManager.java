package app.applock;

import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Looper;

/**
 * Finds the app in front from the platform's usage events and, while started and the screen is
 * on, shows the lock screen (HomeExitActivity) for a locked one. An app reported unlocked is left
 * alone until it is left for another app, the screen goes off or it is relocked.
 */
public final class LockStateManager {

	private static final long CHECK_INTERVAL = 500L;
	private static LockStateManager instance;

	final Context context;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable checkTask = new Runnable() {
		@Override
		public void run() {
			refresh();
			if (started && screenOn)
				handler.postDelayed(this, CHECK_INTERVAL);
		}
	};

	private volatile boolean started;
	private volatile boolean screenOn;
	private long lastEventTime;
	private String frontPackage;
	private String frontActivity;
	private String unlockedPackage;
	// the app the lock screen was last shown for; not shown again while it stays in front
	private String shownFor;

	private LockStateManager(Context context) {
		this.context = context;
	}

	public static synchronized LockStateManager getInstance(Context context) {
		Context app = context.getApplicationContext();
		if (instance == null || instance.context != app)
			instance = new LockStateManager(app);
		return instance;
	}

	public void start() {
		started = true;
		startTimer();
	}

	public void stop() {
		started = false;
		stopTimer();
	}

	public void setScreenOn(boolean on) {
		screenOn = on;
		startTimer();
	}

	public void startTimer() {
		handler.removeCallbacks(checkTask);
		if (started && screenOn)
			handler.post(checkTask);
	}

	public void stopTimer() {
		handler.removeCallbacks(checkTask);
	}

	public void setUnlocked(String pkg, String cls) {
		unlockedPackage = pkg;
	}

	/** The end of a delay (false) locks the unlocked app again. */
	public void setDelayState(boolean delayed) {
		if (!delayed)
			resetState();
	}

	public void lockNow() {
		resetState();
		start();
	}

	public void unlockNow() {
		stop();
	}

	public void enableLock() {
		start();
	}

	public void disableLock() {
		stop();
	}

	/** The unlocked app, and the app in front, are asked for again. */
	public void resetState() {
		unlockedPackage = null;
		shownFor = null;
	}

	public void clearState() {
		resetState();
		frontPackage = null;
		frontActivity = null;
	}

	/** Asks again for the app in front, with the current locked list. */
	public void reloadLocks() {
		shownFor = null;
		refresh();
	}

	public void showLockScreen() {
		if (frontPackage != null) {
			shownFor = frontPackage + "/" + frontActivity;
			Intent intent = new Intent(context, HomeExitActivity.class);
			intent.putExtra("TargetPackage", frontPackage);
			intent.putExtra("TargetActivity", frontActivity);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}
	}

	public void hideLockScreen() {
		shownFor = null;
	}

	/** Checks the app in front now. */
	public void refresh() {
		String previous = frontPackage + "/" + frontActivity;
		readFrontApp();
		String pkg = frontPackage;
		// the lock screen and the app's own screens are never locked
		if (pkg == null || pkg.equals(context.getPackageName()))
			return;
		String current = pkg + "/" + frontActivity;
		if (!current.equals(previous)) {
			shownFor = null;
			// going home (where the lock screen leads) does not leave the unlocked app
			if (unlockedPackage != null && !pkg.equals(unlockedPackage) && !isHome(pkg))
				unlockedPackage = null;
		}
		if (pkg.equals(unlockedPackage) || current.equals(shownFor))
			return;
		if (LockSettings.getInstance(context).isLockEnabled() && isLockedApp(pkg, frontActivity))
			showLockScreen();
	}

	/** The system-lock page's options (settings, market, installer), then the locked apps list. */
	private boolean isLockedApp(String pkg, String cls) {
		boolean uninstall = cls != null && cls.contains("Uninstall");
		if ((LockSettings.getInstance(context).isSystemLockEnabled() && pkg.equals("com.android.settings"))
				|| (PrefUtils.getBoolean(context, "LockAndroidMarket", false) && pkg.equals("com.android.vending"))
				|| (pkg.endsWith(".packageinstaller")
						&& PrefUtils.getBoolean(context, uninstall ? "LockUninstallApp" : "LockInstallApp", true)))
			return true;
		return IconProvider.getInstance(context).isLocked(pkg, cls);
	}

	private void readFrontApp() {
		UsageStatsManager usage = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
		long now = System.currentTimeMillis();
		UsageEvents events = usage == null ? null
				: usage.queryEvents(lastEventTime > 0 ? lastEventTime : now - 3600000L, now + 1);
		if (events == null)
			return;
		UsageEvents.Event event = new UsageEvents.Event();
		while (events.getNextEvent(event)) {
			if (event.getEventType() == UsageEvents.Event.MOVE_TO_FOREGROUND) {
				frontPackage = event.getPackageName();
				frontActivity = event.getClassName();
				lastEventTime = event.getTimeStamp();
			}
		}
	}

	private boolean isHome(String pkg) {
		Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
		for (ResolveInfo info : context.getPackageManager().queryIntentActivities(home, 0))
			if (pkg.equals(info.activityInfo.packageName))
				return true;
		return false;
	}
}
