/*
 * Dialog click handler for FeedbackFailedDialog: any button press calls finish() on what the
 * dialog's j() returns.
 */
package app.applock;

import android.content.DialogInterface;

final class FinishOnClickListener implements android.content.DialogInterface.OnClickListener {

	final FeedbackFailedDialog owner;

	FinishOnClickListener(FeedbackFailedDialog that) {
		owner = that;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		owner.j().finish();
	}
}
