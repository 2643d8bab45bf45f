package app.applock;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.util.List;

/**
 * The lock's settings and secrets, kept in the default shared preferences (see PrefUtils).
 */
public final class LockSettings {

  private static LockSettings instance;

  final Context context;

  private LockSettings(Context context) {
    this.context = context;
  }

  public static synchronized LockSettings getInstance(Context context) {
    Context app = context.getApplicationContext();
    if (app == null)
      app = context;
    // A new application context (a new process or test) gets a new instance.
    if (instance == null || instance.context != app)
      instance = new LockSettings(app);
    return instance;
  }

  public boolean isLockEnabled() {
    return PrefUtils.getBoolean(context, "LockPatternEnabled", false);
  }

  public boolean isLocked() {
    return isLockEnabled();
  }

  /**
   * Flips the lock and starts the lock service when it is on, stops it when it is off; the toggle
   * widget shows the new state.
   */
  public void toggleLock() {
    boolean enabled = !isLockEnabled();
    PrefUtils.putBoolean(context, "LockPatternEnabled", enabled);
    Intent intent = new Intent(context, LockService.class);
    if (enabled)
      context.startService(intent);
    else
      context.stopService(intent);
    AppWidgetManager manager = AppWidgetManager.getInstance(context);
    new LockToggleWidget().onUpdate(context, manager, manager.getAppWidgetIds(new ComponentName(context, LockToggleWidget.class)));
  }

  /** 0 pattern, 1 PIN, 2 password. */
  public int getUnlockMode() {
    return PrefUtils.getInt(context, "UnlockMode", 0);
  }

  public void setUnlockMode(int mode) {
    PrefUtils.putInt(context, "UnlockMode", mode);
    onPasswordChanged();
  }

  /** A secret is stored for the current unlock mode. */
  public boolean isSetupDone() {
    return hasSecret(getUnlockMode());
  }

  /** A secret is stored for the unlock mode. */
  boolean hasSecret(int mode) {
    switch (mode) {
      case 0:
        return !TextUtils.isEmpty(PrefUtils.getString(context, "LockPattern", null));
      case 1:
        return !TextUtils.isEmpty(PrefUtils.getString(context, "LockPin", null));
      default:
        return hasPassword();
    }
  }

  /** The text password is stored (password mode, and the password screen, set it). */
  public boolean hasPassword() {
    return !TextUtils.isEmpty(PrefUtils.getString(context, "LockPassword", null));
  }

  public boolean isPasswordSet() {
    return hasPassword();
  }

  public boolean isPatternVisible() {
    return PrefUtils.getBoolean(context, "PatternVisible", true);
  }

  public boolean isNotificationShown() {
    return PrefUtils.getBoolean(context, "NotificationEnabled", true);
  }

  public boolean isDeviceAdminEnabled() {
    return PrefUtils.getBoolean(context, "DeviceAdminEnabled", false);
  }

  public boolean isSystemLockEnabled() {
    return PrefUtils.getBoolean(context, "LockSystemSettings", false);
  }

  /** A retrieval email is stored. */
  public boolean isForgotPasswordEnabled() {
    return !TextUtils.isEmpty(getRetrieveEmail());
  }

  public String getRetrieveEmail() {
    return PrefUtils.getString(context, "RetrieveEmail", null);
  }

  /** Tells the running lock service to reload the locked apps. */
  public void notifyLockChanged() {
    sendAction(7);
  }

  /** Tells the running lock service to reload the secrets. */
  public void onPasswordChanged() {
    sendAction(9);
  }

  /** The service runs only while the lock is on, so nothing is sent otherwise. */
  void sendAction(int action) {
    if (!isLockEnabled())
      return;
    Intent intent = new Intent(context, LockService.class);
    intent.putExtra("Action", action);
    context.startService(intent);
  }

  /** Cells 0..8 (row * 3 + column), kept as a string of digits. */
  public void savePattern(List<Integer> cells) {
    PrefUtils.putString(context, "LockPattern", patternString(cells));
    onPasswordChanged();
  }

  public boolean verify(List<Integer> cells) {
    String stored = PrefUtils.getString(context, "LockPattern", null);
    return !TextUtils.isEmpty(stored) && stored.equals(patternString(cells));
  }

  private static String patternString(List<Integer> cells) {
    StringBuilder sb = new StringBuilder();
    if (cells != null)
      for (Object cell : cells)
        sb.append(cell);
    return sb.toString();
  }

  /** isPassword false stores the PIN, true the password. */
  public void savePassword(String secret, boolean isPassword) {
    PrefUtils.putString(context, isPassword ? "LockPassword" : "LockPin", secret);
    onPasswordChanged();
  }

  public boolean checkPassword(String secret, boolean isPassword) {
    String stored = PrefUtils.getString(context, isPassword ? "LockPassword" : "LockPin", null);
    return !TextUtils.isEmpty(stored) && stored.equals(secret);
  }

  /** The lockout after five wrong tries, in ms. */
  public long getLockoutTime() {
    return 30000L;
  }
}
