/*
 * Creates an OK-only dialog whose message formats the app limit passed to newInstance.
 */
package app.applock;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.d;

/**
 * Tells that the free version locks at most "max" apps at a time.
 */
public final class UpgradeLimitDialog extends d {

  public static UpgradeLimitDialog newInstance(int max) {
    UpgradeLimitDialog dialog = new UpgradeLimitDialog();
    // The limit goes into the arguments Bundle under "max", the key the message reads when the
    // dialog is built.
    Bundle args = new Bundle();
    args.putInt("max", max);
    dialog.e(args);
    return dialog;
  }

  @Override
  public final Dialog d() {
    return new AlertDialog.Builder(C)
        .setMessage(k().getString(com.evencomfortcousin.band.R.string.upgrade_limit_message, q_2.getInt("max")))
        .setPositiveButton(android.R.string.ok, null).create();
  }
}
