package app.applock;

import android.view.View;

final class CloseClickListener2 implements View.OnClickListener {
	CloseClickListener2(IntroActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// Any click on the attached view closes the intro screen.
		activity.finish();
	}

	final IntroActivity activity;
}
