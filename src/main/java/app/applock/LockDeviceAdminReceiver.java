/*
 * Copies the system's device-admin state into the "DeviceAdminEnabled" preference, which
 * LockSettings.isDeviceAdminEnabled reads, whenever admin rights for the app are granted or
 * removed.
 */
package app.applock;

import android.app.admin.DeviceAdminReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The app as device administrator; "DeviceAdminEnabled" follows the system's state.
 */
public class LockDeviceAdminReceiver extends DeviceAdminReceiver {

  @Override
  public void onEnabled(Context context, Intent intent) {
    PrefUtils.putBoolean(context, "DeviceAdminEnabled", true);
  }

  @Override
  public void onDisabled(Context context, Intent intent) {
    PrefUtils.putBoolean(context, "DeviceAdminEnabled", false);
  }
}
