package app.applock;

import android.content.DialogInterface;

final class PointsDialogClickListener implements android.content.DialogInterface.OnClickListener {

    PointsDialogClickListener(UnlockConfirmDialog dialog)
    {
        owner = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        // The casts require a MainActivity host and a LockedAppsFragment page. A null tab fragment
        // or page makes the click do nothing.
        LockTabsFragment tabsFragment = (LockTabsFragment)((MainActivity)owner.j()).getTabFragment();
        if(tabsFragment != null)
        {
            LockedAppsFragment appsFragment = (LockedAppsFragment)tabsFragment.getAppLockFragment();
            if(appsFragment != null)
                appsFragment.unlockFirstApp();
        }
    }

    final UnlockConfirmDialog owner;
}
