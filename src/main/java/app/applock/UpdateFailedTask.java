package app.applock;

import com.evencomfortcousin.band.R;

/**
 * Tells on the points screen that the balance could not be had.
 */
final class UpdateFailedTask implements Runnable {
    final PointsBridge bridge;

    UpdateFailedTask(PointsBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        bridge.activity.pointsView.setText(R.string.tap_points_failed);
    }
}
