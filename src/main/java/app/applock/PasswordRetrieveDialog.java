package app.applock;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.d;

/**
 * Asks for a password when device admin is on and none is set; OK opens the password screen.
 */
public final class PasswordRetrieveDialog extends d implements DialogInterface.OnClickListener
{
  public static PasswordRetrieveDialog newInstance()
  {
    return new PasswordRetrieveDialog();
  }

  @Override
  public final Dialog d()
  {
    return new AlertDialog.Builder(C).setMessage(com.evencomfortcousin.band.R.string.password_retrieve_message)
        .setPositiveButton(android.R.string.ok, this).setNegativeButton(android.R.string.cancel, null).create();
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    Intent intent = new Intent(C, PasswordSetupActivity.class);
    intent.putExtra("IntentKeyForceSet", true);
    C.startActivity(intent);
  }
}
