package app.applock;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

final class PasswordEditorActionListener
  implements TextView.OnEditorActionListener
{
  final LockActivity owner;

  private PasswordEditorActionListener(LockActivity activity)
  {
    this.owner = activity;
  }

  PasswordEditorActionListener(LockActivity activity, byte unused)
  {
    this(activity);
  }

  @Override
  public final boolean onEditorAction(TextView view, int actionId, KeyEvent event)
  {
    boolean handled = true;
    if ((event == null) || (event.getAction() == KeyEvent.ACTION_UP))
    {
      if ((actionId != EditorInfo.IME_NULL) && (actionId != EditorInfo.IME_ACTION_DONE))
      {
        handled = false;
      }
      else
      {
        String password = this.owner.passwordEdit.getText().toString();
        if (this.owner.settings.checkPassword(password, this.owner.mode == 2))
        {
          this.owner.onUnlockSucceeded();
          this.owner.setResult(Activity.RESULT_OK);
          this.owner.lockApp(this.owner.targetPackage, this.owner.targetActivity);
          this.owner.finishUnlock();
        }
        else
        {
          if (password.length() >= 3)
          {
            this.owner.failedAttempts = (1 + this.owner.failedAttempts);
            // five wrong attempts start a lockout
            if (this.owner.failedAttempts >= 5)
            {
              LockActivity.lockOut(this.owner, this.owner.settings.getLockoutTime());
            }
            else
            {
              LockActivity.showMessage(this.owner, LockMessage.NeedToUnlockWrong);
            }
            if ((this.owner.failedAttempts >= 3) && (this.owner.settings.isForgotPasswordEnabled()))
              this.owner.forgotPasswordView.setVisibility(View.VISIBLE);
          }
          else
          {
            LockActivity.showMessage(this.owner, LockMessage.NeedToUnlockWrong);
          }
          this.owner.passwordEdit.setText("");
        }
      }
    }
    return handled;
  }
}
