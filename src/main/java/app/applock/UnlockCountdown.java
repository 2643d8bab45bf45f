/*
 * Countdown that ticks once a second and shows a message with the whole seconds left in the
 * LockActivity message view. When it finishes, it resets failedAttempts to zero and shows the
 * NeedToUnlock message.
 */
package app.applock;

import android.os.CountDownTimer;

import com.evencomfortcousin.band.R;

final class UnlockCountdown extends CountDownTimer {
    UnlockCountdown(LockActivity activity, long millisInFuture) {
        super(millisInFuture, 1000L);
        owner = activity;
    }

    @Override
    public final void onFinish() {
        owner.failedAttempts = 0;
        LockActivity.showMessage(owner, LockMessage.NeedToUnlock);
    }

    @Override
    public final void onTick(long remaining) {
        // Integer division truncates, so 29850 ms remaining is shown as (29).
        remaining /= 1000L;
        StringBuilder text = (new StringBuilder(owner.getString(R.string.cnvcjympoz))).append(" (").append((int)remaining).append(")");
        owner.messageView.setText(text.toString());
    }

    final LockActivity owner;
}
