/*
 * Receives screen-on broadcasts for a LockService and tells its state manager the screen is on;
 * ScreenOffReceiver sets the opposite.
 */
package app.applock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Screen on: the lock checks resume. */
final class ScreenOnReceiver extends BroadcastReceiver {

	final LockService service;

	ScreenOnReceiver(LockService service) {
		this.service = service;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		service.stateManager.setScreenOn(true);
	}
}
