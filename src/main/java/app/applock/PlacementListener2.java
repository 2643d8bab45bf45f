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
 * SplashActivity's start placement: opened full screen as soon as it loads. Failure and dismissal
 * only log.
 */
class PlacementListener2 implements PlacementListener {

	private final Activity activity;
	final SplashActivity outer;

	PlacementListener2(SplashActivity splashActivity, Activity activity) {
		this.activity = activity;
		this.outer = splashActivity;
	}

	public void contentLoaded(Placement placement) {
		Log.i("zglog", placement.getPlacementTag() + ":\t upsight intersitial loaded");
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
