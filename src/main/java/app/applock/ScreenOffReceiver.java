package app.applock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Screen off: ends a delay where "ScreenOffLock" says so and pauses the lock checks. */
final class ScreenOffReceiver extends BroadcastReceiver {

	final LockService service;

	ScreenOffReceiver(LockService service) {
		this.service = service;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		service.controller.handleScreenOff();
		service.stateManager.setScreenOn(false);
	}
}
