/*
 * Tests MainActivity's outer screen: three tabs kept in step with a ViewPager, and a back-press
 * menu whose Rate, More and Quit items start activities and finish the screen. It also checks the
 * Protect tab's inner TabHost selection across recreation and which startup dialogs appear. start
 * builds the activity with setup() and drains the main looper so posted work is done before views
 * are read.
 */
package app.applock;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.evencomfortcousin.band.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

  private static void idle() {
    // Runs only the tasks already due on the main looper, without advancing its clock.
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static ActivityController<MainActivity> start() {
    ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    idle();
    return controller;
  }

  @Test
  public void tabsFollowPagerAndBackMenuHasRateMoreQuit() {
    MainActivity activity = start().get();
    TabHost tabs = activity.findViewById(android.R.id.tabhost);
    ViewPager pager = activity.findViewById(R.id.pager);
    TabWidget widget = tabs.getTabWidget();
    assertEquals(3, widget.getTabCount());
    for (int i = 0; i < 3; i++)
      assertEquals(new String[] { "Protect", "Setting", "More" }[i], ((TextView) widget.getChildTabViewAt(i)).getText().toString());
    assertTrue(activity.getTabFragment() instanceof LockTabsFragment);

    // Selecting a tab moves the pager and moving the pager selects the tab, so both directions are
    // checked.
    tabs.setCurrentTab(2);
    assertEquals(2, pager.getCurrentItem());
    pager.setCurrentItem(1);
    assertEquals(1, tabs.getCurrentTab());

    // Clears earlier starts so that only the three started by the menu remain in the queue.
    shadowOf(activity).clearNextStartedActivities();
    String[] items = { "Rate", "More", "Quit" };
    for (int i = 0; i < 3; i++) {
      // Each back press opens a fresh menu and round i picks item i, so one run chooses Rate, then
      // More, then Quit, and Quit finishes the activity.
      activity.onBackPressed();
      AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
      assertEquals(items[i], shadowOf(menu).getItems()[i].toString());
      shadowOf(menu).clickOnItem(i);
      idle();
    }
    // started activities come back newest first
    assertEquals("game_quit", shadowOf(activity).getNextStartedActivity().getStringExtra("placementTag"));
    assertEquals("more_games", shadowOf(activity).getNextStartedActivity().getStringExtra("placementTag"));
    assertEquals("market://details?id=com.findpeacefall.capital", shadowOf(activity).getNextStartedActivity().getDataString());
    assertTrue(activity.isFinishing());
  }

  @Test
  public void protectInnerTabColouredAndKeptOnRecreation() {
    ActivityController<MainActivity> controller = start();
    TabHost inner = controller.get().getTabFragment().R.findViewById(android.R.id.tabhost);
    inner.setCurrentTab(1);
    TextView label = inner.getTabWidget().getChildTabViewAt(1).findViewById(R.id.vtibgkklgy);
    // The selected inner label takes the asserted colour, and after recreate() the inner TabHost
    // is still on tab 1.
    assertEquals(0xff33b5e5, label.getCurrentTextColor());
    controller.recreate();
    idle();
    inner = controller.get().getTabFragment().R.findViewById(android.R.id.tabhost);
    assertEquals(1, inner.getCurrentTab());
  }

  @Test
  public void startupDialogsFollowTheirConditions() {
    // With DeviceAdminEnabled set and no LockPassword stored, the first start shows the retrieval
    // and promotion dialogs; once LockPassword is stored, a second start shows neither.
    PrefUtils.putBoolean(RuntimeEnvironment.getApplication(), "DeviceAdminEnabled", true);
    MainActivity first = start().get();
    assertNotNull(first.b.a("setPwdRetrieveDialog"));
    assertNotNull(first.b.a("promotionDialog"));
    PrefUtils.putString(RuntimeEnvironment.getApplication(), "LockPassword", "secret");
    MainActivity second = start().get();
    assertNull(second.b.a("setPwdRetrieveDialog"));
    assertNull(second.b.a("promotionDialog"));
  }

  @Test
  public void rateAppWithoutMarketShowsMarketError() {
    MainActivity activity = start().get();
    // checkActivities(true) makes startActivity throw when nothing resolves the market Intent, so
    // rateApp takes its error path and the market error dialog appears.
    shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    activity.rateApp();
    idle();
    assertNotNull(activity.b.a("marketExceptionDialog"));
  }
}
