/*
 * Editor action handler for LockActivity's password field. On Done or Enter it checks the typed
 * password through the activity's settings. On success it unlocks, sets RESULT_OK, locks the
 * target app and finishes. On failure it counts the attempt, shows a wrong-password message or
 * starts a lockout, and clears the field.
 */
package app.applock;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

final class PasswordEditorActionListener
  implements TextView.OnEditorActionListener
{
  final LockActivity outer;

  private PasswordEditorActionListener(LockActivity activity)
  {
    this.outer = activity;
  }

  /**
   * The byte parameter is ignored; it only selects this package-visible constructor.
   */
  PasswordEditorActionListener(LockActivity activity, byte unused)
  {
    this(activity);
  }

  @Override
  public final boolean onEditorAction(TextView view, int actionId, KeyEvent event)
  {
    boolean handled = true;
    // A null event comes from an IME action button. With a real key event, only key-up acts;
    // key-down returns true without checking, so the password is not checked twice.
    if ((event == null) || (event.getAction() == KeyEvent.ACTION_UP))
    {
      // Any other action returns false, leaving it to the default handling.
      if ((actionId != EditorInfo.IME_NULL) && (actionId != EditorInfo.IME_ACTION_DONE))
      {
        handled = false;
      }
      else
      {
        String password = this.outer.passwordEdit.getText().toString();
        if (this.outer.settings.checkPassword(password, this.outer.mode == 2))
        {
          this.outer.onUnlockSucceeded();
          this.outer.setResult(Activity.RESULT_OK);
          this.outer.lockApp(this.outer.targetPackage, this.outer.targetActivity);
          this.outer.finishUnlock();
        }
        else
        {
          // Inputs shorter than 3 characters show the wrong message but count toward neither the
          // lockout nor the forgot-password link.
          if (password.length() >= 3)
          {
            this.outer.failedAttempts = (1 + this.outer.failedAttempts);
            // five wrong attempts start a lockout
            if (this.outer.failedAttempts >= 5)
            {
              LockActivity.lockOut(this.outer, this.outer.settings.getLockoutTime());
            }
            else
            {
              LockActivity.showMessage(this.outer, LockMessage.NeedToUnlockWrong);
            }
            // Checked on every counted failure, so with forgot-password enabled the link appears
            // from the third wrong try on, including the one that starts a lockout.
            if ((this.outer.failedAttempts >= 3) && (this.outer.settings.isForgotPasswordEnabled()))
              this.outer.forgotPasswordView.setVisibility(View.VISIBLE);
          }
          else
          {
            LockActivity.showMessage(this.outer, LockMessage.NeedToUnlockWrong);
          }
          // Cleared after every failure, whether or not the attempt was counted.
          this.outer.passwordEdit.setText("");
        }
      }
    }
    return handled;
  }
}
