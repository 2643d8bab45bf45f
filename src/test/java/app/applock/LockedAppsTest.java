/*
 * Tests the locked-apps page of the Protect tab, using packages installed into Robolectric's
 * package manager with MAIN/LAUNCHER activities. Apps are added through AppPickerActivity, which
 * is started for result with request code 27. Its result Intent is passed back to MainActivity
 * with receiveResult, the page's grid then lists the locked apps, and a new MainActivity shows
 * them again. Removal goes through a confirm dialog, or a chooser when one package has several
 * entries. Other tests check the free limit on picks and pinyin ordering of Han labels.
 */
package app.applock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.evencomfortcousin.band.R;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class LockedAppsTest {

  /** Installs a package whose activities are all launchable. */
  private static void install(String pkg, String label, String... classes) {
    PackageInfo info = new PackageInfo();
    info.packageName = pkg;
    info.applicationInfo = new ApplicationInfo();
    info.applicationInfo.packageName = pkg;
    // nonLocalizedLabel is the text that row and label later match against.
    info.applicationInfo.nonLocalizedLabel = label;
    ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
    pm.installPackage(info);
    // One filter object is shared by all of the package's activities.
    IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
    filter.addCategory(Intent.CATEGORY_LAUNCHER);
    for (String cls : classes) {
      pm.addActivityIfNotPresent(new ComponentName(pkg, cls));
      pm.addIntentFilterForActivity(new ComponentName(pkg, cls), filter);
    }
  }

  private static MainActivity start() {
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    // Drains the main looper so work posted during setup runs before the page and grid are read.
    ShadowLooper.idleMainLooper();
    return main;
  }

  private static LockedAppsFragment page(MainActivity main) {
    return (LockedAppsFragment) ((LockTabsFragment) main.getTabFragment()).getAppLockFragment();
  }

  private static GridView grid(MainActivity main) {
    return (GridView) page(main).R.findViewById(R.id.gaotnpqigy);
  }

  private static String label(GridView grid, int position) {
    View item = grid.getAdapter().getView(position, null, grid);
    return ((TextView) item.findViewById(R.id.locked_app_label)).getText().toString();
  }

  /**
   * Kept so that a test can later pass the picker's result back under the same Intent that started
   * it.
   */
  private static IntentForResult request;

  private static AppPickerActivity openPicker(MainActivity main) {
    page(main).R.findViewById(R.id.vheqxkwhin).performClick();
    // The picker must be started for result with code 27; its Intent is reused to build the
    // picker.
    request = shadowOf(main).getNextStartedActivityForResult();
    assertEquals(27, request.requestCode);
    return Robolectric.buildActivity(AppPickerActivity.class, request.intent).setup().get();
  }

  /** The picker's row with that label. */
  private static int row(AppPickerActivity picker, String label) {
    ListView list = (ListView) picker.findViewById(R.id.app_picker_list);
    // Builds each row with getView(i, null, list) and compares the label text; -1 means no row has
    // that label, as for an app that is already locked.
    for (int i = 0; i < list.getAdapter().getCount(); i++) {
      View row = list.getAdapter().getView(i, null, list);
      if (((TextView) row.findViewById(R.id.tgknnycxkg)).getText().toString().equals(label))
        return i;
    }
    return -1;
  }

  private static void tap(AppPickerActivity picker, int position) {
    ListView list = (ListView) picker.findViewById(R.id.app_picker_list);
    // performItemClick needs a row view, so a fresh one from getView is passed, with the position
    // used as both position and id.
    list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
  }

  @Test
  public void pickTwoAppsSeeThemAfterRestartRemoveOne() {
    install("com.example.notes", "Notes", "com.example.notes.Main");
    install("com.example.mail", "Mail", "com.example.mail.Main");
    MainActivity main = start();
    assertEquals(View.VISIBLE, page(main).R.findViewById(R.id.juvtvutoym).getVisibility());

    AppPickerActivity picker = openPicker(main);
    // the installed apps, not the app itself
    assertEquals(2, ((ListView) picker.findViewById(R.id.app_picker_list)).getAdapter().getCount());
    tap(picker, row(picker, "Mail"));
    tap(picker, row(picker, "Notes"));
    picker.findViewById(R.id.app_picker_ok).performClick();
    Intent result = shadowOf(picker).getResultIntent();
    assertEquals(2, result.getStringArrayListExtra("IntentSelectedApp").size());
    // Hands the picker's result back to MainActivity under the original request Intent, as the
    // system would once the picker finishes.
    shadowOf(main).receiveResult(request.intent, shadowOf(picker).getResultCode(), result);
    assertEquals(2, grid(main).getAdapter().getCount());
    // the first add goes on to the device-admin help (request 28)
    assertEquals(28, shadowOf(main).getNextStartedActivityForResult().requestCode);

    // A second MainActivity in the same test reads the stored locked apps, so the grid holds both
    // again, Mail before Notes.
    MainActivity again = start();
    GridView grid = grid(again);
    assertEquals(2, grid.getAdapter().getCount());
    assertEquals("Mail", label(grid, 0));
    assertEquals("Notes", label(grid, 1));

    // Tapping position 0 (Mail) opens the unlock confirmation; its positive button removes Mail
    // from the locked list.
    grid.performItemClick(null, 0, 0);
    ShadowLooper.idleMainLooper();
    UnlockConfirmDialog confirm = (UnlockConfirmDialog) again.e().a("dialog");
    ((AlertDialog) confirm.f).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    ShadowLooper.idleMainLooper();
    assertEquals(1, grid.getAdapter().getCount());
    assertEquals("Notes", label(grid, 0));
    IconProvider provider = IconProvider.getInstance(again);
    assertFalse(provider.isLocked("com.example.mail", "com.example.mail.Main"));
    assertTrue(provider.isLocked("com.example.notes", "com.example.notes.Main"));
  }

  @Test
  public void freeLimitCountsLockedAppsAndKeepsTheSelection() {
    for (String name : Arrays.asList("a", "b", "c", "d"))
      install("com.example." + name, name, "com.example." + name + ".Main");
    // App "a" is locked beforehand, so the picker has no row for it and row returns -1.
    IconProvider.getInstance(RuntimeEnvironment.getApplication()).addApps(Arrays.asList("com.example.a/com.example.a.Main"));
    AppPickerActivity picker = openPicker(start());
    assertEquals(-1, row(picker, "a"));
    // With "a" already locked, only limit - 1 more picks are allowed. For example, a limit of 3
    // gives free = 2: rows 0 and 1 are checked, and tapping row 2 brings up the upgrade dialog.
    int free = picker.limits.getLimit() - 1;
    for (int i = 0; i < free; i++)
      tap(picker, i);
    tap(picker, free);
    ShadowLooper.idleMainLooper();
    assertNotNull(picker.e().a("upgradeToProDialog"));
    // The refused row stays unchecked, and checkedCount is free + 1 because it also counts the app
    // already locked.
    assertFalse(picker.checked[free]);
    assertEquals(free + 1, picker.checkedCount);
  }

  @Test
  public void samePackageEntriesGetTheChooserAndAreRemovedHighestFirst() {
    install("com.example.mail", "Mail", "com.example.mail.Inbox", "com.example.mail.Compose");
    install("com.example.notes", "Notes", "com.example.notes.Main");
    // Mail has two locked entries, Inbox at position 0 and Compose at position 2, with Notes
    // between them at 1.
    IconProvider.getInstance(RuntimeEnvironment.getApplication()).addApps(Arrays.asList(
        "com.example.mail/com.example.mail.Inbox", "com.example.notes/com.example.notes.Main",
        "com.example.mail/com.example.mail.Compose"));
    MainActivity main = start();
    // Tapping Compose at position 2 selects every entry of the same package, [0, 2], and opens the
    // activity chooser instead of the plain confirm.
    grid(main).performItemClick(null, 2, 2);
    ShadowLooper.idleMainLooper();
    assertEquals(Arrays.asList(0, 2), page(main).selectedPositions);
    ActivityChoiceDialog chooser = (ActivityChoiceDialog) main.e().a("dialog");
    ((AlertDialog) chooser.f).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    ShadowLooper.idleMainLooper();
    assertEquals(1, grid(main).getAdapter().getCount());
    assertEquals("Notes", label(grid(main), 0));
    assertFalse(IconProvider.getInstance(main).isLocked("com.example.mail", "com.example.mail.Inbox"));
  }

  @Test
  public void hanLabelsSortByPinyin() {
    // joinSegments turns Han text into joined pinyin without tone marks, so "中文" sorts as
    // "zhongwen".
    assertEquals("zhongwen", TextSegmentUtil.joinSegments("中文"));
    install("com.example.bank", "Bank", "com.example.bank.Main");
    install("com.example.ai", "爱心", "com.example.ai.Main");
    install("com.example.zh", "中文", "com.example.zh.Main");
    AppPickerActivity picker = openPicker(start());
    // aixin < Bank < zhongwen, where plain code points would put both Han labels last
    assertTrue(row(picker, "爱心") < row(picker, "Bank"));
    assertTrue(row(picker, "Bank") < row(picker, "中文"));
  }
}
