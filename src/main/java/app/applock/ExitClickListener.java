/*
 * Dialog button listener that, whichever button is pressed, calls finish() on the result of the
 * owning FeedbackSucceededDialog's j().
 */
package app.applock;

import android.content.DialogInterface;

final class ExitClickListener
  implements DialogInterface.OnClickListener
{
  final FeedbackSucceededDialog parent;

  ExitClickListener(FeedbackSucceededDialog dialog)
  {
    this.parent = dialog;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    this.parent.j().finish();
  }
}
