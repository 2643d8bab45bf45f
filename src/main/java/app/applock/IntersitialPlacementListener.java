/*
 * Receives interstitial placement callbacks for an AdProvider. A load sets the provider's loaded
 * flag, and a failure is only logged. A dismissal asks the provider for a new interstitial and
 * then tells its delegate, if one is set.
 */
package app.applock;

import android.os.Bundle;
import android.util.Log;

import com.playhaven.android.Placement;
import com.playhaven.android.PlacementListener;
import com.playhaven.android.PlayHavenException;
import com.playhaven.android.view.PlayHavenView;

class IntersitialPlacementListener implements PlacementListener {

	final AdProvider outer;

	IntersitialPlacementListener(AdProvider provider) {
		this.outer = provider;
	}

	@Override
	public void contentLoaded(Placement placement) {
		Log.i("zglog", new StringBuilder(
				String.valueOf(placement.getPlacementTag()))
				.append(":\t upsight intersitial loaded").toString());

		outer.setIntersitialLoaded(true);
	}

	@Override
	public void contentFailed(Placement placement, PlayHavenException error) {
		// A failure leaves the loaded flag as it was and requests nothing new.
		Log.i("zglog", "upsight failed");
	}

	@Override
	public void contentDismissed(Placement placement,
			PlayHavenView.DismissType dismissType, Bundle args) {
		Log.i("zglog", "upsight dissmissed");
		// The next interstitial is requested before the delegate hears of the dismissal, so
		// loading starts even when no delegate is set.
		outer.loadIntersitialRequest();
		if (outer.delegate != null) {
			outer.delegate.onDismiss();
		}
	}

}
