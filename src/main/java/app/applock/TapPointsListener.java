package app.applock;

final class TapPointsListener implements com.tapjoy.TapjoyEarnedPointsNotifier
{
    /**
     * Only logs the earned amount through the host's shared logger.
     */
    public final void earnedTapPoints(int i)
    {
        Logger logger = TapPointsHost.LOG;
        StringBuilder stringbuilder = (new StringBuilder()).append("Earn points: ");
        logger.info(stringbuilder.append(i).toString());
    }

    TapPointsListener(TapPointsHost tappointshost)
    {
        owner = tappointshost;
    }

    final TapPointsHost owner;
}
