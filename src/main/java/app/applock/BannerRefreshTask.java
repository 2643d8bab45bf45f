package app.applock;

import com.evencomfortcousin.band.R;

import java.util.TimerTask;

final class BannerRefreshTask extends TimerTask
{

    BannerRefreshTask(LockService lockservice)
    {
        owner = lockservice;
    }

    @Override
    public final void run()
    {
        LockService.access$4300(owner);
        int i;
        if(PrefUtils.getBoolean(owner, "NotificationTransparent", false))
            i = R.drawable.notification_icon_transparent;
        else
            i = R.drawable.notification_icon;
        LockService.access$3800(owner, i);
        if(owner.powerManager.isScreenOn())
        {
            owner.stateManager.setScreenOn(true);
        }
    }

    final LockService owner;
}
