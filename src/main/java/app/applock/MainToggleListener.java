package app.applock;

import android.view.View;

/**
 * Toggles of the main settings list: 0 the lock, 1 delay relock, 3 notification shown,
 * 4 transparent notification.
 */
final class MainToggleListener implements StateListener {

  final SecuritySettingsFragment owner;

  MainToggleListener(SecuritySettingsFragment fragment) {
    owner = fragment;
  }

  @Override
  public final boolean trySetState(int id, boolean state) {
    // The lock is only switched when its setup is done.
    if (id == 0)
      return SecuritySettingsFragment.tryToggleLock(owner);
    return true;
  }

  @Override
  public final void setState(int id, boolean state) {
    LockSettings settings = owner.settings;
    switch (id) {
      case 1:
        PrefUtils.putBoolean(settings.context, "DelayLockEnabled", state);
        settings.sendAction(11);
        break;
      case 3:
        PrefUtils.putBoolean(settings.context, "NotificationEnabled", state);
        // The transparency item (4) is only shown with the notification.
        owner.adapter.getItem(4).setVisibility(state ? View.VISIBLE : View.GONE);
        settings.sendAction(10);
        break;
      case 4:
        PrefUtils.putBoolean(settings.context, "NotificationTransparent", state);
        settings.sendAction(10);
        break;
    }
  }
}
