/*
 * Tests the settings pages hosted in activity h built by Robolectric. Fragments are added into
 * android.R.id.content with commitNow, and list items are taken from SettingsListView adapters.
 * Each follow-up screen is checked by class and request code, built from the captured Intent and
 * driven. Its result is handed back with receiveResult. The request codes seen are 27 for setup,
 * 29 for password and email, 28 for the mode chooser and 30 for the style chooser.
 */
package app.applock;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.h;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import com.evencomfortcousin.band.R;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

  private ActivityController<h> host;
  private LockSettings settings;

  @Before
  public void setUp() {
    host = Robolectric.buildActivity(h.class).setup();
    // settings is bound to the host's context; the last test reads preferences through
    // settings.context.
    settings = LockSettings.getInstance(host.get());
  }

  private <F extends android.app.Fragment> F add(F fragment) {
    // commitNow applies the add at once, so the fragment's views exist when item() looks them up.
    host.get().getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    return fragment;
  }

  private BaseDialog item(int listId, int index) {
    // Returns the adapter's item at that index, which tests click directly or search for an inner
    // view.
    return ((SettingsListView) host.get().findViewById(listId)).getAdapter().getItem(index);
  }

  private IntentForResult next(Class<?> expected, int requestCode) {
    // Each call consumes one queued start-for-result, so calls must follow the order in which the
    // screens were started.
    IntentForResult started = shadowOf(host.get()).getNextStartedActivityForResult();
    assertEquals(expected.getName(), started.intent.getComponent().getClassName());
    assertEquals(requestCode, started.requestCode);
    return started;
  }

  private static void type(Activity activity, int id, String text) {
    ((EditText) activity.findViewById(id)).setText(text);
  }

  @Test
  public void lockOnThroughSetupAndPasswordThenModeChangeRebuildsLists() {
    add(new SecuritySettingsFragment());
    ToggleButtonView lock = (ToggleButtonView) item(R.id.fryhwkbqiq, 0);
    // Turning the lock on first leaves the toggle off; it shows on only after setup and password
    // finish and the page resumes.
    lock.findViewById(R.id.xrsxsomwds).performClick();
    assertFalse(lock.getToggleButtonEnabled());

    // Setup (27): the pattern of the current mode, drawn twice.
    IntentForResult setup = next(SetupActivity.class, 27);
    SetupActivity setupActivity = Robolectric.buildActivity(SetupActivity.class, setup.intent).setup().get();
    // The same pattern drawn twice confirms it, and the setup screen returns RESULT_OK with that
    // pattern stored.
    setupActivity.onPatternDetected(Arrays.asList(0, 1, 2, 5));
    setupActivity.onPatternDetected(Arrays.asList(0, 1, 2, 5));
    assertEquals(Activity.RESULT_OK, shadowOf(setupActivity).getResultCode());
    assertTrue(settings.verify(Arrays.asList(0, 1, 2, 5)));
    shadowOf(host.get()).receiveResult(setup.intent, Activity.RESULT_OK, null);
    // The lock is still off after setup because the password step (29) has to follow.
    assertFalse(settings.isLockEnabled());

    // Password and retrieval email (29), then the lock is on and the service runs.
    IntentForResult password = next(PasswordSetupActivity.class, 29);
    PasswordSetupActivity pw = Robolectric.buildActivity(PasswordSetupActivity.class, password.intent).setup().get();
    type(pw, R.id.settings_secret, "secret1");
    type(pw, R.id.settings_secret_confirm, "secret1");
    type(pw, R.id.settings_email, "me@example.com");
    pw.findViewById(R.id.settings_ok).performClick();
    assertEquals(Activity.RESULT_OK, shadowOf(pw).getResultCode());
    shadowOf(host.get()).receiveResult(password.intent, Activity.RESULT_OK, null);
    assertTrue(settings.isLockEnabled());
    Application app = RuntimeEnvironment.getApplication();
    assertEquals(LockService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    // The toggle shows on only after the page is paused and resumed.
    host.pause().resume();
    assertTrue(lock.getToggleButtonEnabled());

    // Pattern mode shows choose pattern (1) and visible pattern (10).
    assertEquals(10, item(R.id.abeahyorso, 2).getId());
    // Mode chooser (28): PIN has no secret yet, so it is chosen first.
    item(R.id.abeahyorso, 0).performClick();
    IntentForResult chooser = next(RatingActivity.class, 28);
    RatingActivity rating = Robolectric.buildActivity(RatingActivity.class, chooser.intent).setup().get();
    ((SettingsListView) rating.findViewById(R.id.settings_list)).getAdapter().getItem(1).performClick();
    IntentForResult pin = shadowOf(rating).getNextStartedActivityForResult();
    // The PIN screen is requested with PasswordType 0x20000, and the PIN "4321", typed twice, is
    // saved.
    assertEquals(0x20000, pin.intent.getIntExtra("PasswordType", 0));
    PasswordActivity pinActivity = Robolectric.buildActivity(PasswordActivity.class, pin.intent).setup().get();
    type(pinActivity, R.id.settings_secret, "4321");
    type(pinActivity, R.id.settings_secret_confirm, "4321");
    pinActivity.findViewById(R.id.settings_ok).performClick();
    shadowOf(rating).receiveResult(pin.intent, Activity.RESULT_OK, null);
    // The chooser finishes with RESULT_OK only after the PIN screen's result is passed back to it.
    assertEquals(Activity.RESULT_OK, shadowOf(rating).getResultCode());
    assertEquals(1, settings.getUnlockMode());
    assertTrue(settings.checkPassword("4321", false));

    shadowOf(host.get()).receiveResult(chooser.intent, Activity.RESULT_OK, null);
    SettingsListView lockOptions = (SettingsListView) host.get().findViewById(R.id.abeahyorso);
    int[] ids = new int[lockOptions.getChildCount()];
    for (int i = 0; i < ids.length; i++)
      ids[i] = lockOptions.getChildAt(i).getId();
    // In PIN mode the options list is rebuilt with ids 0, 2, 4 and 5, without the pattern-only 1
    // and 10.
    assertArrayEquals(new int[] { 0, 2, 4, 5 }, ids);
  }

  @Test
  public void notificationOffHidesTransparentItemAndIsStored() {
    add(new SecuritySettingsFragment());
    // Turning off item 3 stores the notification as hidden and sets item 4 to GONE.
    item(R.id.fryhwkbqiq, 3).findViewById(R.id.xrsxsomwds).performClick();
    assertFalse(settings.isNotificationShown());
    assertEquals(View.GONE, item(R.id.fryhwkbqiq, 4).getVisibility());
    host.get().findViewById(R.id.settings_header_icon).performClick();
    assertEquals(HelpActivity.class.getName(), shadowOf(host.get()).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void styleChooserKeepsThePageTakenAndCloseKeepsNothing() {
    add(new SecuritySettingsFragment());
    item(R.id.bxblvxwghr, 0).performClick();
    // Request code 30 opens IntroActivity as the style chooser.
    IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, next(IntroActivity.class, 30).intent).setup().get();
    ((ViewPager) intro.findViewById(R.id.gvmeersxcx)).setCurrentItem(1);
    // The confirm button stores the current page, 1, as the selected style; a later IntroActivity
    // opens on that page.
    intro.findViewById(R.id.bmuquxrfqh).performClick();
    assertEquals(Activity.RESULT_OK, shadowOf(intro).getResultCode());
    assertEquals(1, PrefUtils.getSelectedStyle(intro));

    intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
    ViewPager pager = (ViewPager) intro.findViewById(R.id.gvmeersxcx);
    assertEquals(1, pager.getCurrentItem());
    pager.setCurrentItem(0);
    // Closing returns RESULT_CANCELED and leaves the stored style at 1, although page 0 was
    // showing.
    intro.findViewById(R.id.wmihutgzcs).performClick();
    assertEquals(Activity.RESULT_CANCELED, shadowOf(intro).getResultCode());
    assertEquals(1, PrefUtils.getSelectedStyle(intro));
  }

  @Test
  public void delayItemIndexStoresItsMinutes() {
    // minutesAt maps a list index to minutes, and index 0 is 1 minute; clicking item 2 stores
    // minutesAt(2) under DelayTime and finishes the screen.
    assertEquals(1, DelayActivity.minutesAt(0));
    DelayActivity delay = Robolectric.buildActivity(DelayActivity.class).setup().get();
    delay.delayList.getAdapter().getItem(2).performClick();
    assertEquals(DelayActivity.minutesAt(2), PrefUtils.getInt(delay, "DelayTime", 1));
    assertTrue(delay.isFinishing());
  }

  @Test
  public void deviceAdminToggleAddsThenRemovesAdmin() {
    DeviceAdminFragment page = add(new DeviceAdminFragment());
    View hint = host.get().findViewById(R.id.dizyetgmpn);
    ToggleButtonView admin = (ToggleButtonView) item(R.id.dbjojkhvxh, 0);
    admin.findViewById(R.id.xrsxsomwds).performClick();
    // Turning admin on starts the platform's ADD_DEVICE_ADMIN screen; the toggle stays off until
    // that result comes back RESULT_OK.
    IntentForResult add = shadowOf(host.get()).getNextStartedActivityForResult();
    assertEquals("android.app.action.ADD_DEVICE_ADMIN", add.intent.getAction());
    assertFalse(admin.getToggleButtonEnabled());

    shadowOf(host.get()).receiveResult(add.intent, Activity.RESULT_OK, null);
    assertTrue(admin.getToggleButtonEnabled());
    assertEquals(View.VISIBLE, hint.getVisibility());
    // The uninstall help dialog is added by a fragment transaction, so pending transactions are
    // run before the lookup.
    host.get().getFragmentManager().executePendingTransactions();
    assertNotNull(host.get().getFragmentManager().findFragmentByTag("howToUninstallDialogFragment"));

    // Marks the admin active in the shadow DevicePolicyManager so that turning the toggle off has
    // an active admin to remove.
    shadowOf(page.devicePolicyManager).setActiveAdmin(page.adminComponent);
    admin.findViewById(R.id.xrsxsomwds).performClick();
    assertFalse(page.devicePolicyManager.isAdminActive(page.adminComponent));
    assertEquals(View.GONE, hint.getVisibility());
  }

  @Test
  public void optionTogglesAreStoredUnderTheKeysThePageReads() {
    add(new DeviceAdminFragment());
    item(R.id.mljawowias, 2).findViewById(R.id.xrsxsomwds).performClick();
    // The read defaults to true, so reading false proves that toggling item 2 wrote false under
    // "LockInstallApp".
    assertFalse(PrefUtils.getBoolean(settings.context, "LockInstallApp", true));
  }
}
