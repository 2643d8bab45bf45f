/*
 * Writes a balance into the points screen's text view through the tap_points format string; since
 * it touches a view, it is meant to run on the UI thread.
 */
package app.applock;

import com.evencomfortcousin.band.R;

/**
 * Shows the balance on the points screen.
 */
final class UpdatePointsTask implements Runnable {
    final PointsBridge bridge;
    private final int points;

    UpdatePointsTask(PointsBridge bridge, int points) {
        this.bridge = bridge;
        this.points = points;
    }

    @Override
    public void run() {
        bridge.activity.pointsView.setText(bridge.activity.getString(R.string.tap_points, points));
    }
}
