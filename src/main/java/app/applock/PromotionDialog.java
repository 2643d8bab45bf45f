/*
 * A message dialog with one positive button whose null listener means a tap just dismisses it;
 * MainActivity shows it once, guarded by a preference flag.
 */
package app.applock;

import android.app.AlertDialog;
import android.app.Dialog;
import android.support.v4.app.DialogFragment;

public final class PromotionDialog extends DialogFragment {
   public static PromotionDialog newInstance() {
      return new PromotionDialog();
   }

   public final Dialog d() {
      return (new AlertDialog.Builder(this.C)).setMessage(com.evencomfortcousin.band.R.string.eppstgjvnd).setPositiveButton(com.playhaven.android.R.string.playhaven_request_event, null).create();
   }
}
