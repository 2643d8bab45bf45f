/*
 * The main tabbed screen, with Protect, Setting and More tabs. onCreate gets the lock settings and
 * IconProvider, then initializes analytics, ad and rating helpers. Only on a fresh start (no saved
 * bundle) does it show the rate dialog and the startup dialogs. In every case it preloads a
 * startup interstitial and starts BackgroundTask on a new thread. The back key is routed to
 * AdDialogHelper.show instead of the default handling, and the current tab index goes into the
 * saved state.
 */
package app.applock;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.LinearLayout;

import com.evencomfortcousin.band.R;
import com.iinmobi.adsdklib.AdSdk;
import com.playhaven.android.Placement;
import com.umeng.analytics.MobclickAgent;

public class MainActivity extends TabHostActivity
{
  LockSettings settings;
  private IconProvider lockManager;
  private int currentTab;
  private boolean pendingReturn = false;

  public void onCreate(Bundle bundle)
  {
    super.onCreate(bundle);
    AdSdk.initSdk(this);
    AdSdk.initSdk(this);
    final LinearLayout rootLayout = (LinearLayout)findViewById(R.id.yhvrecxezt);
    this.settings = LockSettings.getInstance(getApplicationContext());
    this.lockManager = IconProvider.getInstance(getApplicationContext());
    MobclickAgent.updateOnlineConfig(this);

    AdConfig.shared().init(this);

    AdManager.init(this);

    AdSdkInitializer.init(this);

    RateHelper.init(this);
    // Each start of the main screen is one use; the rate prompt counts them.
    if (bundle == null)
      RateHelper.showRateDialog();

    AppManager.init(this);

    AdUtils.shared().init(this);
    // The delayed startup interstitial appears only when the ad config turns it on.
    if (AdConfig.shared().isShowStartupIntersitial())
    {
      DelayAdHelper.showDelayAd();
    }
    showUpSightIfLoaded();
    AdDialogHelper.init(this);

    AppManager.init(this);
    // A recreated activity (non-null bundle) skips these dialogs, so a rotation does not show them
    // again.
    if (bundle == null)
      showStartupDialogs(this);
    // BackgroundTask runs off the UI thread and starts only after all the helpers above are
    // initialized.
    new Thread(new BackgroundTask(this)).start();
  }

  /**
   * Despite the name, nothing is checked here: the placement is preloaded, and
   * UpsightPlacementListener opens it full screen as soon as its content loads.
   */
  private void showUpSightIfLoaded()
  {
    Placement placement = new Placement(AdConfig.shared().getUpsightConfig().getPlacementTag_start());
    placement.setListener(new UpsightPlacementListener(this, this));
    placement.preload(this);
  }


  protected void onPause()
  {
    super.onPause();
    MobclickAgent.onPause(this);
  }

  static void showStartupDialogs(MainActivity activity)
  {
    // The password prompt appears only when device admin is on and no password is set yet.
    if (activity.settings.isDeviceAdminEnabled() && !activity.settings.isPasswordSet())
    {
      MessageDialog.newInstance().a(activity.b, "setPwdRetrieveDialog");
    }
    if (!PrefUtils.getBoolean(activity, "HasShownGVPromotion", false))
    {
      PromotionDialog.newInstance().a(activity.b, "promotionDialog");
      // The flag is set right after showing, so the promotion appears only once even if it is
      // dismissed at once.
      PrefUtils.putBoolean(activity, "HasShownGVPromotion", true);
    }
  }

  private static boolean hasLauncherShortcut(Context context)
  {
    String label = null;
    try
    {
      PackageManager packageManager = context.getPackageManager();
      label = packageManager.getApplicationLabel(packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA)).toString();
    }
    catch (Exception e)
    {
    }

    Uri uri = null;
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO)
    {
      uri = Uri.parse("content://com.android.launcher.settings/favorites?notify=true");
    }
    else
    {
      uri = Uri.parse("content://com.android.launcher2.settings/favorites?notify=true");
    }

    Cursor cursor = context.getContentResolver().query(uri, null, "title=?", new String[] { label }, null);
    boolean found = (cursor != null) && (cursor.getCount() > 0);
    if (cursor != null)
    {
      cursor.close();
    }
    return found;
  }

  static void openAppDetailsSettings(MainActivity activity)
  {
    int sdkVersion = Build.VERSION.SDK_INT;
    Intent intent = new Intent();
    // From API 9 the system details screen is opened with a package: URI; older versions start the
    // settings app's InstalledAppDetails activity directly.
    if (sdkVersion >= Build.VERSION_CODES.GINGERBREAD)
    {
      activity.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + activity.getPackageName())));
    }
    else
    {
      // Older settings apps expect the package under a version-specific extra key
      String extraKey = sdkVersion == Build.VERSION_CODES.FROYO ? "pkg" : "com.android.settings.ApplicationPkgName";
      intent.setAction("android.intent.action.VIEW");
      intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
      intent.putExtra(extraKey, activity.getPackageName());
      activity.startActivity(intent);
    }
  }

  public final void setCurrentTab(int tab)
  {
    this.currentTab = tab;
  }

  protected final void setupTabs()
  {
    // Tabs are indexed in the order they are added: Protect 0, Setting 1, More 2.
    addTab("Protect", LockTabsFragment.tabIcons(), LockTabsFragment.class);
    addTab("Setting", SecuritySettingsFragment.tabIcons(), SecuritySettingsFragment.class);
    addTab("More", MoreFragment.tabIcons(), MoreFragment.class);
  }

  protected final void resetPendingReturn()
  {
    this.pendingReturn = false;
  }

  public final void rateApp()
  {
    try
    {
      // Opens the store listing through a market: URI; the specific catch comes first, so a
      // missing store app gets its own message.
      startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.findpeacefall.capital")));
    }
    catch (ActivityNotFoundException e)
    {
      MarketErrorDialog.create(getString(R.string.gcwczrklwq)).a(b, "marketExceptionDialog");
    }
    catch (Exception e)
    {
      MarketErrorDialog.create(getString(R.string.gzufhjqbvw)).a(b, "marketExceptionDialog");
    }
  }

  public final Fragment getTabFragment()
  {
    // The tag ends in position 0, the Protect tab added first in setupTabs.
    return b.a("android:switcher:" + R.id.pager + ":0");
  }

  public final int getCurrentTab()
  {
    return this.currentTab;
  }

  public void onBackPressed()
  {
    // The default back handling does not run here; AdDialogHelper.show decides what happens.
    AdDialogHelper.show();
  }

  public void onDestroy()
  {
    AdSdk.dismissFloat(this);

    AdSdk.dismissFloat(this);

    LinearLayout rootLayout = (LinearLayout)findViewById(R.id.yhvrecxezt);

    System.gc();
    super.onDestroy();
  }

  public void onResume()
  {
    MobclickAgent.onResume(this);
    super.onResume();
    // Every resume clears pendingReturn, as resetPendingReturn does.
    this.pendingReturn = false;
  }

  protected void onSaveInstanceState(Bundle bundle)
  {
    // Stored under bundleLockListCurrentTab; the value is whatever setCurrentTab last recorded.
    bundle.putInt("bundleLockListCurrentTab", this.currentTab);
    super.onSaveInstanceState(bundle);
  }
}
