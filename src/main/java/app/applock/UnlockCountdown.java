package app.applock;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.evencomfortcousin.band.R;

final class UnlockCountdown extends CountDownTimer {
    UnlockCountdown(LockActivity lockactivity, long l) {
        // Ticks once per second over the given total in milliseconds.
        super(l, 1000L);
        owner = lockactivity;
    }

    @Override
    public final void onFinish() {
        // The attempt count is reset before the unlock message is shown again.
        owner.failedAttempts = 0;
        LockActivity.showMessage(owner, LockMessage.NeedToUnlock);
    }

    @Override
    public final void onTick(long l) {
        // Integer division truncates, so 5999 ms remaining shows 5.
        l /= 1000L;
        StringBuilder stringbuilder = (new StringBuilder(owner.getString(R.string.cnvcjympoz))).append(" (").append((int)l).append(")");
        TextView textview = owner.messageView;
        String s = stringbuilder.toString();
        textview.setText(s);
    }

    final LockActivity owner;
}
