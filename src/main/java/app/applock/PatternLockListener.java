/*
 * Reacts to pattern input on a LockActivity. A pattern the settings accept completes the unlock. A
 * wrong pattern counts toward lockout only when it has at least 3 points, and five counted
 * failures lock the screen out for the settings' lockout time. After a wrong entry, a
 * PatternClearTask is scheduled 2 seconds later on the activity's handler; starting or cancelling
 * a pattern removes it.
 */
package app.applock;

import android.app.Activity;
import android.view.View;

import java.util.List;

final class PatternLockListener implements PatternCallback
{
  final LockActivity owner;
  private Runnable timeoutRunnable;

  private PatternLockListener(LockActivity activity)
  {
    owner = activity;
    timeoutRunnable = new PatternClearTask(this);
  }

  /**
   * The byte argument is ignored; this constructor only gives callers a non-private way in.
   */
  PatternLockListener(LockActivity activity, byte marker)
  {
    this(activity);
  }

  private void resetTimeout()
  {
    // Removing first keeps at most one clear task pending, so each wrong entry restarts the 2000
    // ms countdown.
    owner.handler.removeCallbacks(this.timeoutRunnable);
    owner.handler.postDelayed(this.timeoutRunnable, 2000L);
  }

  @Override
  public final void onPatternStart()
  {
    owner.handler.removeCallbacks(this.timeoutRunnable);
  }

  @Override
  public final void onPatternDetected(List pattern)
  {
    if (owner.settings.verify(pattern))
    {
      owner.onUnlockSucceeded();
      owner.setResult(Activity.RESULT_OK);
      owner.lockApp(owner.targetPackage, owner.targetActivity);
      owner.finishUnlock();
    }
    else if (pattern.size() >= 3)
    {
      // Example: failedAttempts going from 4 to 5 triggers the lockout and schedules no clear
      // task; at 3 or 4 the wrong-pattern message and 2-second clear are used. The counter is
      // never reset here.
      this.owner.failedAttempts = (1 + this.owner.failedAttempts);
      if (this.owner.failedAttempts >= 5)
      {
        LockActivity.lockOut(this.owner, this.owner.settings.getLockoutTime());
      }
      else
      {
        LockActivity.showMessage(this.owner, LockMessage.NeedToUnlockWrong);
        resetTimeout();
      }

      // From the 3rd counted failure, the warning appears only if a password is set.
      if ((this.owner.failedAttempts >= 3) && (this.owner.settings.isPasswordSet()))
      {
        this.owner.forgotPasswordView.setVisibility(View.VISIBLE);
      }
    }
    else
    {
      // A pattern under 3 points shows the same message but leaves failedAttempts unchanged.
      LockActivity.showMessage(this.owner, LockMessage.NeedToUnlockWrong);
      resetTimeout();
    }
  }

  @Override
  public final void onPatternCancelled()
  {
    owner.handler.removeCallbacks(this.timeoutRunnable);
  }
}
