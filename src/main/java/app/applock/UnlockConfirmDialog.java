/*
 * Builds a confirm dialog whose OK button runs UnlockConfirmClickListener with this dialog as its
 * owner and whose Cancel button only dismisses.
 */
package app.applock;

import android.app.AlertDialog;
import android.app.Dialog;
import android.support.v4.app.d;

/**
 * Asks before unlocking the app the fragment selected; OK removes it (UnlockConfirmClickListener).
 */
public final class UnlockConfirmDialog extends d {

  /**
   * Takes no arguments; which app gets unlocked is decided by the listener when OK is clicked.
   */
  public static UnlockConfirmDialog newInstance() {
    return new UnlockConfirmDialog();
  }

  @Override
  public final Dialog d() {
    return new AlertDialog.Builder(C).setMessage(com.evencomfortcousin.band.R.string.unlock_confirm_message)
        .setPositiveButton(android.R.string.ok, new UnlockConfirmClickListener(this))
        .setNegativeButton(android.R.string.cancel, null).create();
  }
}
