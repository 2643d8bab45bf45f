/*
 * Acts on a back-menu choice through AdDialogHelper's static activity and providers.
 */
package app.applock;

import android.content.DialogInterface;

/**
 * The back menu: 0 rate, 1 more, 2 quit.
 */
final class RateMenuListener implements DialogInterface.OnClickListener
{
  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    switch (which)
    {
      case 0:
        ((MainActivity)AdDialogHelper.activity).rateApp();
        break;
      case 1:
        AdDialogHelper.moreMyUpsightProvider.displayIntersitial();
        break;
      // Quit shows the interstitial before finishing the stored activity.
      case 2:
        AdDialogHelper.quitMyUpsightProvider.displayIntersitial();
        AdDialogHelper.activity.finish();
        break;
    }
  }
}
