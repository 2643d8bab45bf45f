package app.applock;

import android.view.KeyEvent;
import android.widget.TextView;

final class PasswordEditorActionListener
  implements TextView.OnEditorActionListener
{
  final LockActivity outer;

  private PasswordEditorActionListener(LockActivity activity)
  {
    this.outer = activity;
  }

  PasswordEditorActionListener(LockActivity activity, byte unused)
  {
    this(activity);
  }

  @Override
  public final boolean onEditorAction(TextView view, int actionId, KeyEvent event)
  {
    boolean handled = true;
    if ((event == null) || (event.getAction() == 1))
    {
      if ((actionId != 0) && (actionId != 6))
      {
        handled = false;
      }
      else
      {
        String password = this.outer.passwordEdit.getText().toString();
        if (this.outer.settings.checkPassword(password, this.outer.mode == 2))
        {
          this.outer.onUnlockSucceeded();
          this.outer.setResult(-1);
          this.outer.lockApp(this.outer.targetPackage, this.outer.targetActivity);
          this.outer.finishUnlock();
        }
        else
        {
          if (password.length() >= 3)
          {
            LockActivity activity = this.outer;
            activity.failedAttempts = (1 + activity.failedAttempts);
            // five wrong attempts start a lockout
            if (this.outer.failedAttempts >= 5)
            {
              long lockoutTime = this.outer.settings.getLockoutTime();
              LockActivity.lockOut(this.outer, lockoutTime);
            }
            else
            {
              LockActivity.showMessage(this.outer, LockMessage.NeedToUnlockWrong);
            }
            if ((this.outer.failedAttempts >= 3) && (this.outer.settings.isForgotPasswordEnabled()))
              this.outer.forgotPasswordView.setVisibility(0);
          }
          else
          {
            LockActivity.showMessage(this.outer, LockMessage.NeedToUnlockWrong);
          }
          this.outer.passwordEdit.setText("");
        }
      }
    }
    return handled;
  }
}
