package app.applock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * While the lock service runs, checks the app in front as soon as the device's own screen lock
 * is dismissed.
 */
final class ScreenLockRegistry extends BroadcastReceiver {

	private static ScreenLockRegistry receiver;
	private static Context registeredOn;

	static synchronized void register(Context context) {
		if (receiver == null || registeredOn != context) {
			receiver = new ScreenLockRegistry();
			registeredOn = context;
			context.registerReceiver(receiver, new IntentFilter(Intent.ACTION_USER_PRESENT));
		}
	}

	static synchronized void unregister(Context context) {
		if (receiver != null && registeredOn == context) {
			context.unregisterReceiver(receiver);
			receiver = null;
			registeredOn = null;
		}
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		LockStateManager.getInstance(context).refresh();
	}
}
