/*
 * Handles a click on the unlock confirm dialog by going from the dialog's activity to its tab
 * fragment, then to the locked apps page, and calling unlockFirstApp there.
 */
package app.applock;

import android.content.DialogInterface;

final class UnlockConfirmClickListener implements android.content.DialogInterface.OnClickListener {

    UnlockConfirmClickListener(UnlockConfirmDialog dialog)
    {
        owner = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        LockTabsFragment locktabsfragment = (LockTabsFragment)((MainActivity)owner.j()).getTabFragment();
        // A null tab fragment or locked apps page ends the click without doing anything.
        if(locktabsfragment != null)
        {
            LockedAppsFragment lockedappsfragment = (LockedAppsFragment)locktabsfragment.getAppLockFragment();
            if(lockedappsfragment != null)
                lockedappsfragment.unlockFirstApp();
        }
    }

    final UnlockConfirmDialog owner;
}
