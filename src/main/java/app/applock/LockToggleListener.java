package app.applock;

/**
 * Toggles of the screen options list: 2 locks again when the screen goes off.
 */
final class LockToggleListener implements StateListener {

  final SecuritySettingsFragment owner;

  LockToggleListener(SecuritySettingsFragment fragment) {
    owner = fragment;
  }

  @Override
  public final boolean trySetState(int id, boolean state) {
    return true;
  }

  @Override
  public final void setState(int id, boolean state) {
    if (id == 2)
      PrefUtils.putBoolean(owner.settings.context, "ScreenOffLock", state);
  }
}
