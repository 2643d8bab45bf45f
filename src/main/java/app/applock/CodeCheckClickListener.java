package app.applock;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.evencomfortcousin.band.R;

/** Checks the code typed against the one sent: the right one lets the user in, a wrong one is refused. */
final class CodeCheckClickListener implements View.OnClickListener {

	final EmailPromptDialog owner;
	final AlertDialog dialog;

	CodeCheckClickListener(EmailPromptDialog owner, AlertDialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		LockActivity activity = (LockActivity) owner.C;
		EditText input = (EditText) dialog.findViewById(R.id.tcngsmdbwb);
		if (activity.sentCode != null && activity.sentCode.equals(input.getText().toString().trim())) {
			owner.a();
			activity.onUnlockSucceeded();
			activity.setResult(Activity.RESULT_OK);
			activity.lockApp(activity.targetPackage, activity.targetActivity);
			activity.finishUnlock();
		} else {
			input.setText("");
			input.setError(activity.getString(R.string.lock_code_wrong));
		}
	}
}
