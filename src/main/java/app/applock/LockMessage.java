/*
 * Each constant carries the string resource id of its text in textRes.
 */
package app.applock;

import com.evencomfortcousin.band.R;

/** The lock screen's messages. */
public enum LockMessage {
	NeedToUnlock(R.string.lock_need_to_unlock), NeedToUnlockWrong(R.string.lock_need_to_unlock_wrong);

	final int textRes;

	LockMessage(int textRes) {
		this.textRes = textRes;
	}
}
