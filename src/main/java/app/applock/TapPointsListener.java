package app.applock;

final class TapPointsListener
{
    /**
     * Only logs the earned amount through the host's shared logger.
     */
    public final void earnedTapPoints(int i)
    {
        Logger logger = TapPointsHost.logger;
        StringBuilder stringbuilder = (new StringBuilder()).append("Earn points: ");
        logger.log(stringbuilder.append(i).toString());
    }

    TapPointsListener(TapPointsHost tappointshost)
    {
        owner = tappointshost;
    }

    final TapPointsHost owner;
}
