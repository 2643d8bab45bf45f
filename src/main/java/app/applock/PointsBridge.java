/*
 * Receives point balance callbacks for a TapPointsHost and logs each result. It then runs the
 * result on the host's UI thread: the amount goes to UpdatePointsTask, a failure to
 * UpdateFailedTask.
 */
package app.applock;

final class PointsBridge implements com.tapjoy.TapjoyNotifier
{
  final TapPointsHost activity;

  PointsBridge(TapPointsHost host)
  {
    this.activity = host;
  }

  public final void getUpdatePoints(String currencyName, int points)
  {
    TapPointsHost.LOG.info("Get points(" + currencyName + ": " + points + ")");
    this.activity.runOnUiThread(new UpdatePointsTask(this, points));
  }

  public final void getUpdatePointsFailed(String error)
  {
    TapPointsHost.LOG.logError("getUpdatePointsFailed:" + error);
    this.activity.runOnUiThread(new UpdateFailedTask(this));
  }
}
