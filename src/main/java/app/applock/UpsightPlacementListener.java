/*
 * A placement listener that shows content right away: once a placement loads, it starts the
 * full-screen view for it from the stored activity. Failures and dismissals are only logged, with
 * no retry.
 */
package app.applock;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.playhaven.android.Placement;
import com.playhaven.android.PlacementListener;
import com.playhaven.android.PlayHavenException;
import com.playhaven.android.view.FullScreen;
import com.playhaven.android.view.PlayHavenView;

class UpsightPlacementListener implements PlacementListener {

	private final Activity activity;
	final Activity outer;

	UpsightPlacementListener(Activity outer,
			Activity activity) {
		this.activity = activity;
		this.outer = outer;
	}

	public void contentLoaded(Placement placement) {
		Log.i("zglog", new StringBuilder(
				String.valueOf(placement.getPlacementTag()))
				.append(":\t upsight intersitial loaded").toString());

		// MainActivity and SplashActivity each pass themselves as both arguments, so the intent
		// starts from the calling activity.
		activity.startActivity(FullScreen.createIntent(activity, placement));
	}

	public void contentFailed(Placement placement, PlayHavenException error) {
		// A failed load shows nothing and requests no new placement.
		Log.i("zglog", "upsight failed");
	}

	public void contentDismissed(Placement placement,
			PlayHavenView.DismissType dismissType, Bundle args) {
		Log.i("zglog", "upsight dissmissed");
	}

}
