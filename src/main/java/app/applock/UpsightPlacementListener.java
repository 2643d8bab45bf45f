package app.applock;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.playhaven.android.Placement;
import com.playhaven.android.PlacementListener;
import com.playhaven.android.PlayHavenException;
import com.playhaven.android.view.FullScreen;
import com.playhaven.android.view.PlayHavenView;

/**
 * Shows the startup placement full screen as soon as it loads. Failure and dismissal only log.
 */
class UpsightPlacementListener implements PlacementListener {

	private final Activity activity;
	final Activity outer;

	UpsightPlacementListener(Activity outer,
			Activity activity) {
		this.activity = activity;
		this.outer = outer;
	}

	public void contentLoaded(Placement placement) {
		String str = new StringBuilder(
				String.valueOf(placement.getPlacementTag()))
				.append(":\t upsight intersitial loaded").toString();
		Log.i("zglog", str);

		// MainActivity passes itself as both arguments, so the intent starts from that activity.
		Intent intent = FullScreen.createIntent(activity, placement);
		activity.startActivity(intent);
	}

	public void contentFailed(Placement placement, PlayHavenException error) {
		Log.i("zglog", "upsight failed");
	}

	public void contentDismissed(Placement placement,
			PlayHavenView.DismissType dismissType, Bundle args) {
		Log.i("zglog", "upsight dissmissed");
	}

}
