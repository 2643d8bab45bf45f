package app.applock;

import android.app.AlertDialog;
import android.app.Dialog;
import android.support.v4.app.d;
import android.widget.CheckBox;

/**
 * Warns that apps on the SD card cannot be locked; the ticked box stops the warning.
 */
public final class InstallWarningDialog extends d
{
  @Override
  public final Dialog d()
  {
    CheckBox checkBox = new CheckBox(C);
    checkBox.setText(com.evencomfortcousin.band.R.string.install_warning_check);
    return new AlertDialog.Builder(C).setMessage(com.evencomfortcousin.band.R.string.install_warning_message)
        .setView(checkBox).setPositiveButton(android.R.string.ok, new InstallWarningClickListener(this, checkBox)).create();
  }
}
