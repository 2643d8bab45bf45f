package app.applock;

import android.app.AlertDialog;
import android.app.Dialog;
import android.support.v4.app.d;

/**
 * The promotion shown once when the main screen first comes up.
 */
public final class PromotionDialog extends d
{
  public static PromotionDialog newInstance()
  {
    return new PromotionDialog();
  }

  @Override
  public final Dialog d()
  {
    return new AlertDialog.Builder(C).setMessage(com.evencomfortcousin.band.R.string.promotion_message)
        .setPositiveButton(android.R.string.ok, null).create();
  }
}
