package app.applock;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Keeps the locked components. They are stored in list order as component keys ("package/activity")
 * joined by commas under "LockedApps" in the "locked_apps" preferences, which class names cannot
 * contain.
 */
public final class IconProvider
{
  private static final String PREFS_NAME = "locked_apps";
  private static final String KEY_LOCKED_APPS = "LockedApps";

  private static IconProvider instance;

  private final Context context;
  private final List<LockedApp> lockedApps = new ArrayList<LockedApp>();

  private IconProvider(Context context)
  {
    this.context = context;
  }

  // A new application context (a restarted process, a new test) gets a new provider.
  public static synchronized IconProvider getInstance(Context context)
  {
    Context appContext = context.getApplicationContext();
    if ((instance == null) || (instance.context != appContext))
    {
      instance = new IconProvider(appContext);
    }
    return instance;
  }

  public static String buildComponentKey(String pkg, String cls)
  {
    return pkg + "/" + cls;
  }

  /**
   * The activity's own icon, or null when it is not installed.
   */
  public static Drawable loadIcon(Context context, String pkg, String cls, Object unused)
  {
    try
    {
      return context.getPackageManager().getActivityIcon(new ComponentName(pkg, cls));
    }
    catch (PackageManager.NameNotFoundException e)
    {
      return null;
    }
  }

  private SharedPreferences prefs()
  {
    return this.context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
  }

  private List<String> readKeys()
  {
    String stored = prefs().getString(KEY_LOCKED_APPS, "");
    List<String> keys = new ArrayList<String>();
    if (!TextUtils.isEmpty(stored))
    {
      keys.addAll(Arrays.asList(stored.split(",")));
    }
    return keys;
  }

  private boolean writeKeys(List<String> keys)
  {
    return prefs().edit().putString(KEY_LOCKED_APPS, TextUtils.join(",", keys)).commit();
  }

  public final synchronized void load()
  {
    List<LockedApp> apps = createLockedApps(readKeys());
    this.lockedApps.clear();
    this.lockedApps.addAll(apps);
  }

  /**
   * Reloads from the store; BackgroundLoader and BackgroundTask run it off the UI thread.
   */
  public final void refresh()
  {
    load();
  }

  /**
   * A copy of the loaded list, so the caller may change it while a refresh runs.
   */
  public final synchronized List getLockedApps()
  {
    return new ArrayList<LockedApp>(this.lockedApps);
  }

  /**
   * Appends the keys not stored yet. Returns false when the store could not be written.
   */
  public final synchronized boolean addApps(List<String> componentKeys)
  {
    List<String> keys = readKeys();
    List<String> added = new ArrayList<String>();
    for (String key : componentKeys)
    {
      if (!keys.contains(key) && !added.contains(key))
      {
        added.add(key);
      }
    }
    keys.addAll(added);
    if (!writeKeys(keys))
    {
      return false;
    }
    this.lockedApps.addAll(createLockedApps(added));
    return true;
  }

  /**
   * Entries for the keys, labelled from the PackageManager; a component that is not installed is
   * labelled with its package name.
   */
  public final List<LockedApp> createLockedApps(List<String> componentKeys)
  {
    PackageManager pm = this.context.getPackageManager();
    List<LockedApp> apps = new ArrayList<LockedApp>();
    for (String key : componentKeys)
    {
      int slash = key.indexOf('/');
      if (slash <= 0)
      {
        continue;
      }
      String pkg = key.substring(0, slash);
      String cls = key.substring(slash + 1);
      String label = pkg;
      try
      {
        ActivityInfo info = pm.getActivityInfo(new ComponentName(pkg, cls), 0);
        label = info.loadLabel(pm).toString();
      }
      catch (PackageManager.NameNotFoundException e)
      {
      }
      apps.add(new LockedApp(pkg, cls, label));
    }
    return apps;
  }

  public final synchronized void removeApp(String pkg, String cls)
  {
    List<String> keys = readKeys();
    keys.remove(buildComponentKey(pkg, cls));
    writeKeys(keys);
    for (int i = 0; i < this.lockedApps.size(); i++)
    {
      LockedApp app = this.lockedApps.get(i);
      if (app.getPackageName().equals(pkg) && app.getActivityName().equals(cls))
      {
        this.lockedApps.remove(i);
        break;
      }
    }
  }

  /**
   * True when the component, or any activity of its package, is locked. Reads the store each time.
   */
  public final boolean isLocked(String pkg, String cls)
  {
    for (String key : readKeys())
    {
      if (key.startsWith(pkg + "/"))
      {
        return true;
      }
    }
    return false;
  }

  /**
   * Draws the icon at the platform's app icon size.
   */
  public final Drawable scaleIcon(Drawable icon)
  {
    if (icon == null)
    {
      return null;
    }
    int size = this.context.getResources().getDimensionPixelSize(android.R.dimen.app_icon_size);
    Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
    icon.setBounds(0, 0, size, size);
    icon.draw(new Canvas(bitmap));
    return new BitmapDrawable(this.context.getResources(), bitmap);
  }

  /**
   * The scaled icon without colour.
   */
  public final Drawable grayIcon(Drawable icon)
  {
    Drawable scaled = scaleIcon(icon);
    if (scaled != null)
    {
      ColorMatrix matrix = new ColorMatrix();
      matrix.setSaturation(0);
      scaled.setColorFilter(new ColorMatrixColorFilter(matrix));
    }
    return scaled;
  }
}
