package app.applock;

import android.app.AlertDialog;
import android.app.Dialog;
import android.support.v4.app.d;

/**
 * Tells how to uninstall the app while it is device administrator.
 */
public final class DialogLauncher extends d {

  public static DialogLauncher newInstance() {
    return new DialogLauncher();
  }

  @Override
  public final Dialog d() {
    return new AlertDialog.Builder(C)
        .setTitle(com.evencomfortcousin.band.R.string.settings_uninstall_title)
        .setMessage(com.evencomfortcousin.band.R.string.settings_uninstall_message)
        .setPositiveButton(android.R.string.ok, null)
        .create();
  }
}
