/*
 * Ends the delay through LockService.endDelay and puts the plain notification back, with the
 * transparent icon when "NotificationTransparent" is set (default false). If the screen is already
 * on, the state manager is told so.
 */
package app.applock;

import com.evencomfortcousin.band.R;

import java.util.TimerTask;

final class DelayEndTask extends TimerTask
{

    DelayEndTask(LockService service)
    {
        owner = service;
    }

    @Override
    public final void run()
    {
        LockService.endDelay(owner);
        int iconRes;
        if(PrefUtils.getBoolean(owner, "NotificationTransparent", false))
            iconRes = R.drawable.notification_icon_transparent;
        else
            iconRes = R.drawable.notification_icon;
        LockService.showPlainNotification(owner, iconRes);
        if(owner.powerManager.isScreenOn())
        {
            owner.stateManager.setScreenOn(true);
        }
    }

    final LockService owner;
}
