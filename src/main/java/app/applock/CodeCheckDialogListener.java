package app.applock;

import android.app.AlertDialog;
import android.content.DialogInterface;

/** The dialog's positive button as built; EmailPromptDialog.s() puts CodeCheckClickListener in its place. */
final class CodeCheckDialogListener implements DialogInterface.OnClickListener {

	final EmailPromptDialog owner;

	CodeCheckDialogListener(EmailPromptDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		new CodeCheckClickListener(owner, (AlertDialog) dialog).onClick(null);
	}
}
