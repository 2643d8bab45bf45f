/*
 * When run, shows a rating prompt built on RateHelper.initActivity. OK goes to a listener given
 * this runnable and the stored activity, and NO goes to a dismiss listener.
 */
package app.applock;

import android.app.Activity;
import android.app.AlertDialog;

class RatePromptRunnable implements Runnable {

	private final Activity activity;

	RatePromptRunnable(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		new AlertDialog.Builder(RateHelper.initActivity)
		.setMessage("Can you rate this game, thanks for help!")
		.setTitle("Prompt")
		.setPositiveButton("OK", new RatePositiveListener(this, activity))
		.setNegativeButton("NO", new DismissClickListener(this))
		.create().show();
	}
}
