/*
 * Tapjoy earned-points callback that only logs the amount through TapPointsHost.LOG; for example,
 * 5 points logs Earn points: 5.
 */
package app.applock;

final class TapPointsListener implements com.tapjoy.TapjoyEarnedPointsNotifier
{
    public final void earnedTapPoints(int points)
    {
        TapPointsHost.LOG.info(new StringBuilder().append("Earn points: ").append(points).toString());
    }

    TapPointsListener(TapPointsHost host)
    {
        owner = host;
    }

    final TapPointsHost owner;
}
