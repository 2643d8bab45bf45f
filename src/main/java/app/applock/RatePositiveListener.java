package app.applock;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * OK of the rate prompt: marks the app rated and opens its market page.
 */
final class RatePositiveListener implements DialogInterface.OnClickListener
{
  final RatePromptRunnable owner;
  private final Activity activity;

  RatePositiveListener(RatePromptRunnable owner, Activity activity)
  {
    this.owner = owner;
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    RateHelper.doRateAtAcivity(this.activity);
  }
}
