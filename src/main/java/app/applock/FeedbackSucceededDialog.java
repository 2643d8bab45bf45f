/*
 * Builds the success alert. Its OK button is handled by an ExitClickListener tied to this
 * fragment.
 */
package app.applock;

import android.app.AlertDialog;
import android.app.Dialog;
import android.support.v4.app.d;

/**
 * Feedback sent; OK closes the feedback screen.
 */
public final class FeedbackSucceededDialog extends d
{
  public static FeedbackSucceededDialog newInstance()
  {
    return new FeedbackSucceededDialog();
  }

  @Override
  public final Dialog d()
  {
    return new AlertDialog.Builder(C).setMessage(com.evencomfortcousin.band.R.string.feedback_succeeded)
        .setPositiveButton(android.R.string.ok, new ExitClickListener(this)).create();
  }
}
