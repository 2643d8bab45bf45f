package app.applock;

import android.app.AlertDialog;
import android.content.DialogInterface;

/** The dialog's positive button as built; EmailPromptDialog.s() puts EmailSendClickListener in its place. */
final class EmailSendListener implements DialogInterface.OnClickListener {

	final EmailPromptDialog owner;

	EmailSendListener(EmailPromptDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		new EmailSendClickListener(owner, (AlertDialog) dialog).onClick(null);
	}
}
