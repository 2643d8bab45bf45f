/*
 * Binder for LockService whose methods forward requests to the service or its stateManager.
 * Clients use it to steer locking, timers and the foreground notification. reloadLockedApps, the
 * per-kind reload methods and reloadTheme all call the same reloadLocks. A delay lives in the
 * service's delayLocked flag and delayTimer. relock and handleScreenOff both end a delay the same
 * way: they cancel and clear the timer, end the delay, reset the state manager's delay state and
 * restore the plain notification icon.
 */
package app.applock;

import android.app.Notification;
import android.os.Binder;

import com.evencomfortcousin.band.R;

public final class ServiceBinder extends Binder
{
  final LockService service;

  public ServiceBinder(LockService lockService)
  {
    this.service = lockService;
  }

  public final void reloadSettings()
  {
    this.service.stateManager.refresh();
  }

  public final void lockApp(String packageName, String className)
  {
    // Starts the service's delay lock for the given package and class rather than locking at once.
    this.service.startDelayLock(packageName, className);
  }

  public final void stopLockForeground()
  {
    // Removes the foreground notification, then also cancels the notification id that
    // reloadNotification passes to startForeground.
    this.service.stopForeground(true);
    this.service.notificationManager.cancel(20110409);
  }

  public final void unlockApp(String packageName, String className)
  {
    this.service.stateManager.setUnlocked(packageName, className);
  }

  public final void reloadNotification()
  {
    // Chooses the delayed icon and text while delayLocked is set and the normal pair otherwise;
    // the transparent icon replaces either when NotificationTransparent is on.
    int transparentIcon = R.drawable.notification_icon_transparent;
    Notification notification;
    if (!this.service.delayLocked)
      notification = LockService.showNotification(this.service, !PrefUtils.getBoolean(this.service, "NotificationTransparent", false) ? R.drawable.notification_icon : transparentIcon, R.string.notification_text);
    else
      notification = LockService.showNotification(this.service, !PrefUtils.getBoolean(this.service, "NotificationTransparent", false) ? R.drawable.notification_icon_delayed : transparentIcon, R.string.notification_text_delayed);
    // A null notification takes the service out of the foreground instead of promoting it.
    if (notification != null)
      this.service.startForeground(20110409, notification);
    else
      stopLockForeground();
  }

  public final void relock()
  {
    // Does nothing when no delay is running.
    if (this.service.delayLocked)
    {
      LockService.showPlainNotification(this.service, PrefUtils.getBoolean(this.service, "NotificationTransparent", false) ? R.drawable.notification_icon_transparent : R.drawable.notification_icon);
      LockService.endDelay(this.service);
      // The timer is cancelled and cleared only if one exists.
      if (this.service.delayTimer != null)
      {
        this.service.delayTimer.cancel();
        LockService.clearDelayTimer(this.service);
      }
      this.service.stateManager.setDelayState(false);
    }
  }

  public final void lock()
  {
    this.service.stateManager.lockNow();
  }

  public final void unlock()
  {
    this.service.stateManager.unlockNow();
  }

  public final void enableLock()
  {
    this.service.stateManager.enableLock();
  }

  public final void disableLock()
  {
    this.service.stateManager.disableLock();
  }

  public final void showLockScreen()
  {
    this.service.stateManager.showLockScreen();
  }

  public final void hideLockScreen()
  {
    this.service.stateManager.hideLockScreen();
  }

  public final void startTimer()
  {
    this.service.stateManager.startTimer();
  }

  public final void stopTimer()
  {
    this.service.stateManager.stopTimer();
  }

  public final void reloadPassword()
  {
    this.service.stateManager.resetState();
  }

  public final void clearState()
  {
    this.service.stateManager.clearState();
  }

  public final void startMonitor()
  {
    this.service.showActiveNotification();
  }

  public final void stopMonitor()
  {
    this.service.showInactiveNotification();
  }

  public final void reloadLockedApps()
  {
    this.service.stateManager.reloadLocks();
  }

  public final void handleScreenOff()
  {
    // Outside a delay, only the delay state is reset.
    if (!this.service.delayLocked)
    {
      this.service.stateManager.setDelayState(false);
    }
    else if (PrefUtils.getBoolean(this.service, "ScreenOffLock", true))
    {
      if (this.service.delayTimer != null)
      {
        this.service.delayTimer.cancel();
        LockService.clearDelayTimer(this.service);
      }
      LockService.endDelay(this.service);
      this.service.stateManager.setDelayState(false);
      LockService.showPlainNotification(this.service, PrefUtils.getBoolean(this.service, "NotificationTransparent", false) ? R.drawable.notification_icon_transparent : R.drawable.notification_icon);
    }
  }

  // ends a running delay when the delay relock was switched off
  public final void reloadDelayLock()
  {
    if (!PrefUtils.getBoolean(this.service, "DelayLockEnabled", false))
      relock();
  }

  public final void reloadScreenLock()
  {
    // Each per-kind reload below, and reloadTheme, rebuilds all locks, so changing any one setting
    // reapplies every lock.
    this.service.stateManager.reloadLocks();
  }

  public final void reloadWifiLock()
  {
    this.service.stateManager.reloadLocks();
  }

  public final void reloadBluetoothLock()
  {
    this.service.stateManager.reloadLocks();
  }

  public final void reloadSyncLock()
  {
    this.service.stateManager.reloadLocks();
  }

  public final void reloadDataLock()
  {
    this.service.stateManager.reloadLocks();
  }

  public final void reloadInstallLock()
  {
    this.service.stateManager.reloadLocks();
  }

  public final void reloadUninstallLock()
  {
    this.service.stateManager.reloadLocks();
  }

  public final void reloadTheme()
  {
    this.service.stateManager.reloadLocks();
  }
}
