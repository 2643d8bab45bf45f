package app.applock;

/**
 * The four options of the system-lock page, stored under the keys the page reads; the running
 * lock service is told (17 install lock, 18 uninstall lock, 8 the other settings).
 */
final class OptionToggleListener implements StateListener {

  final DeviceAdminFragment owner;

  OptionToggleListener(DeviceAdminFragment fragment) {
    owner = fragment;
  }

  @Override
  public final boolean trySetState(int id, boolean state) {
    return true;
  }

  @Override
  public final void setState(int id, boolean state) {
    LockSettings settings = owner.settings;
    switch (id) {
      case 0:
        PrefUtils.putBoolean(settings.context, "LockSystemSettings", state);
        settings.sendAction(8);
        break;
      case 1:
        PrefUtils.putBoolean(settings.context, "LockAndroidMarket", state);
        settings.sendAction(8);
        break;
      case 2:
        PrefUtils.putBoolean(settings.context, "LockInstallApp", state);
        settings.sendAction(17);
        break;
      case 3:
        PrefUtils.putBoolean(settings.context, "LockUninstallApp", state);
        settings.sendAction(18);
        break;
    }
  }
}
