/*
 * Builds an alert showing the string stored under "message" in the Bundle that create() fills.
 */
package app.applock;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.d;

/**
 * Shows why the market page could not be opened.
 */
public final class MarketErrorDialog extends d
{
  public static MarketErrorDialog create(String message)
  {
    MarketErrorDialog dialog = new MarketErrorDialog();
    Bundle bundle = new Bundle();
    bundle.putString("message", message);
    dialog.e(bundle);
    return dialog;
  }

  @Override
  public final Dialog d()
  {
    // The OK button has no listener, so pressing it only dismisses the dialog.
    return new AlertDialog.Builder(C).setMessage(q_2.getString("message"))
        .setPositiveButton(android.R.string.ok, null).create();
  }
}
