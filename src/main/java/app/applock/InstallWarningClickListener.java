/*
 * Dialog click handler for InstallWarningDialog: with its checkbox ticked, stores false under
 * ShowInstallOnSDCardWarning. With the box unticked it changes nothing.
 */
package app.applock;

import android.content.DialogInterface;
import android.widget.CheckBox;

final class InstallWarningClickListener implements DialogInterface.OnClickListener {
	private final CheckBox checkBox;
	
	final InstallWarningDialog owner;

	InstallWarningClickListener(InstallWarningDialog that, CheckBox box) {
		owner = that;
		checkBox = box;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (checkBox.isChecked()) {
			PrefUtils.putBoolean(owner.j(), "ShowInstallOnSDCardWarning", false);
		}
	}
}
