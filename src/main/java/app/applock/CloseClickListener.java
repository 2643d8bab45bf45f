/*
 * Click handler that finishes the owning AboutActivity2 whenever the attached view is tapped.
 */
package app.applock;

import android.view.View;

final class CloseClickListener implements android.view.View.OnClickListener {
	
	final AboutActivity2 owner;

	CloseClickListener(AboutActivity2 that) {
		owner = that;
	}

	@Override
	public final void onClick(View v) {
		owner.finish();
	}
}
