/*
 * Builds the failure alert. Its OK button is handled by a FinishOnClickListener tied to this
 * fragment.
 */
package app.applock;

import android.app.AlertDialog;
import android.app.Dialog;
import android.support.v4.app.d;

/**
 * Feedback not sent; OK closes the feedback screen.
 */
public final class FeedbackFailedDialog extends d
{
  public static FeedbackFailedDialog newInstance()
  {
    return new FeedbackFailedDialog();
  }

  @Override
  public final Dialog d()
  {
    return new AlertDialog.Builder(C).setMessage(com.evencomfortcousin.band.R.string.feedback_failed)
        .setPositiveButton(android.R.string.ok, new FinishOnClickListener(this)).create();
  }
}
