/*
 * Click handler that finishes the IntroActivity it was built with, whichever view was clicked.
 */
package app.applock;

import android.view.View;

final class IntroCloseClickListener implements View.OnClickListener {
	IntroCloseClickListener(IntroActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}

	final IntroActivity activity;
}
