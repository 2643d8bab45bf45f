/*
 * Exercises locking end to end under Robolectric. setUp turns the lock on with unlock mode 1 and
 * password "1234", marks the mail Inbox component as locked, and creates LockService. toFront
 * fakes a foreground switch with a MOVE_TO_FOREGROUND usage event and advances the looper.
 * lockScreen then scans started activities for HomeExitActivity. action feeds Intents carrying an
 * "Action" code straight into onStartCommand, so tests steer the service without the system.
 * Separate tests cover the pattern lockout countdown, a reset code mailed through a local
 * MailServer, and delay relock.
 */
package app.applock;

import static org.junit.Assert.*;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Intent;
import android.inputmethodservice.Keyboard;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.evencomfortcousin.band.R;

import java.util.Arrays;

import mailserver.MailServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowUsageStatsManager;

@RunWith(RobolectricTestRunner.class)
public class LockTest {

    /**
     * Only MAIL_CLS is registered as locked; OTHER never is, so bringing it to front gives the
     * "left the app" step some tests need.
     */
    private static final String MAIL = "com.example.mail", MAIL_CLS = MAIL + ".Inbox", OTHER = "com.example.news";
    private Application app;
    private LockSettings settings;
    private LockService service;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        settings = LockSettings.getInstance(app);
        PrefUtils.putBoolean(app, "LockPatternEnabled", true);
        settings.setUnlockMode(1);
        settings.savePassword("1234", false);
        // Registers the mail Inbox component as locked; later lockScreen checks expect prompts
        // only for this package/class pair.
        IconProvider.getInstance(app).addApps(Arrays.asList(IconProvider.buildComponentKey(MAIL, MAIL_CLS)));
        service = Robolectric.buildService(LockService.class).create().get();
    }

    private void toFront(String pkg, String cls) {
        // The event is stamped with the current time, so it is the newest foreground event;
        // idle(1) then advances the main looper one second so work the service has posted can run
        // and see it.
        shadowOf(app.getSystemService(UsageStatsManager.class)).addEvent(ShadowUsageStatsManager.EventBuilder.buildEvent()
                .setPackage(pkg).setClass(cls).setTimeStamp(System.currentTimeMillis())
                .setEventType(UsageEvents.Event.MOVE_TO_FOREGROUND).build());
        idle(1);
    }

    /** The lock screen started since the last call, or null. */
    private Intent lockScreen() {
        Intent next;
        // Drains the whole started-activity queue and discards anything that is not
        // HomeExitActivity, so each call reports only lock screens started since the previous
        // call.
        while ((next = shadowOf(app).getNextStartedActivity()) != null)
            if (next.getComponent() != null && next.getComponent().getClassName().endsWith("HomeExitActivity"))
                return next;
        return null;
    }

    private void action(int code, String pkg) {
        // Calls onStartCommand directly with flags 0 and startId 1, as a startService Intent would
        // arrive; TargetActivity is always MAIL_CLS whatever package is passed.
        service.onStartCommand(new Intent(app, LockService.class).putExtra("Action", code)
                .putExtra("TargetPackage", pkg).putExtra("TargetActivity", MAIL_CLS), 0, 1);
    }

    private static void idle(long seconds) {
        // Advances the Robolectric main looper clock and runs any task due within that many
        // seconds; idle(0) runs only what is due now.
        ShadowLooper.idleMainLooper(seconds, SECONDS);
    }

    private String message(LockActivity lock) {
        return lock.messageView.getText().toString();
    }

    @Test
    public void lockedAppAsksForThePinUntilTheRightOne() {
        toFront(OTHER, OTHER + ".Main");
        assertNull("an app not locked is left alone", lockScreen());
        toFront(MAIL, MAIL_CLS);
        Intent intent = lockScreen();
        assertEquals(MAIL, intent.getStringExtra("TargetPackage"));
        // The lock screen is started from a service, not an activity, so Android requires
        // FLAG_ACTIVITY_NEW_TASK on the Intent.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        HomeExitActivity lock = Robolectric.buildActivity(HomeExitActivity.class, intent).setup().get();
        assertEquals(MAIL, lock.appNameView.getText().toString());
        lock.passwordEdit.setText("9999");
        // Submitting "9999" through the editor's DONE action is checked against the stored "1234":
        // the wrong-PIN message shows and the screen stays open.
        lock.passwordEdit.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(app.getString(R.string.lock_need_to_unlock_wrong), message(lock));
        assertFalse(lock.isFinishing());
        // onKey receives each digit's character code, for example '1' is 49, and KEYCODE_DONE then
        // submits the typed PIN, which finishes the screen.
        for (char c : "1234".toCharArray())
            lock.onKey(c, null); // the PIN keypad
        lock.onKey(Keyboard.KEYCODE_DONE, null);
        assertTrue(lock.isFinishing());
        // The lock screen reports success by starting LockService; each queued Intent is replayed
        // into this same service instance so it learns the app was unlocked.
        for (Intent sent; (sent = shadowOf(app).getNextStartedService()) != null; )
            service.onStartCommand(sent, 0, 1); // Action 4 from the lock screen

        // Once unlocked, the app stays open without a prompt until another app comes to the front.
        toFront(MAIL, MAIL_CLS);
        assertNull("not asked again", lockScreen());
        toFront(OTHER, OTHER + ".Main");
        toFront(MAIL, MAIL_CLS);
        assertNotNull("asked again after leaving it", lockScreen());
    }

    @Test
    public void fiveWrongPatternsLockOutUntilTheCountdownEnds() {
        // Mode 0 checks the drawn cells against the stored list 0, 1, 2, 5, 8, so the list 0, 3, 6
        // counts as wrong.
        settings.setUnlockMode(0);
        settings.savePattern(Arrays.asList(0, 1, 2, 5, 8));
        Intent intent = new Intent(app, HomeExitActivity.class).putExtra("TargetPackage", MAIL).putExtra("TargetActivity", MAIL_CLS);
        HomeExitActivity lock = Robolectric.buildActivity(HomeExitActivity.class, intent).setup().get();
        PatternLockListener listener = new PatternLockListener(lock, (byte) 0);
        for (int i = 0; i < 5; i++)
            listener.onPatternDetected(Arrays.asList(0, 3, 6));
        // After the fifth wrong pattern and one second of looper time, the pattern view is
        // disabled and the message starts with the countdown text.
        idle(1);
        assertFalse(lock.patternView.isEnabled());
        assertTrue(message(lock).startsWith(app.getString(R.string.cnvcjympoz)));
        // Advancing 31 more seconds outlasts the countdown, so the normal prompt is back, the view
        // is enabled, and the right pattern finishes the screen.
        idle(31);
        assertEquals(app.getString(R.string.lock_need_to_unlock), message(lock));
        assertTrue(lock.patternView.isEnabled());
        listener.onPatternDetected(Arrays.asList(0, 1, 2, 5, 8));
        assertTrue(lock.isFinishing());
    }

    @Test
    public void forgottenPasswordMailsACodeThatLetsIn() throws Exception {
        // The server's address goes to the app through the system property named by
        // EmailButtonListener.SERVER_SETTING, so the reset mail lands in this local server.
        MailServer mail = MailServer.start(0);
        System.setProperty(EmailButtonListener.SERVER_SETTING, mail.address());
        PrefUtils.putString(app, "RetrieveEmail", "me@example.com");
        HomeExitActivity lock = Robolectric.buildActivity(HomeExitActivity.class, new Intent().putExtra("TargetPackage", MAIL)).setup().get();
        // Three wrong passwords ("000") in a row make the forgot-password link show.
        for (int i = 0; i < 3; i++) {
            lock.passwordEdit.setText("000");
            lock.passwordEdit.onEditorAction(EditorInfo.IME_ACTION_DONE);
        }
        assertTrue(lock.forgotPasswordView.isShown());
        lock.forgotPasswordView.performClick();
        idle(0);
        AlertDialog dialog = (AlertDialog) ((EmailPromptDialog) lock.getFragmentManager().findFragmentByTag("emailPromptDialog")).f;
        dialog.findViewById(R.id.bmscevuwbq).performClick();
        // The sent count only rises after the mail goes out, so the test polls up to 100 rounds of
        // 50 ms (about 5 s) and idles the looper each round so results posted back get handled.
        for (int i = 0; i < 100 && lock.getSentCodeCount() == 0; i++) {
            Thread.sleep(50);
            idle(0);
        }
        assertEquals(1, lock.getSentCodeCount());
        assertEquals("me@example.com", mail.received().get(0).to);
        EditText code = (EditText) dialog.findViewById(R.id.tcngsmdbwb);
        code.setText("000000");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertFalse("a wrong code is refused", lock.isFinishing());
        // The regex keeps the six digits after the last ": " in the mail text; (?s) lets .* span
        // line breaks, and the greedy leading .* picks the last match.
        code.setText(mail.received().get(0).text.replaceAll("(?s).*: (\\d{6}).*", "$1"));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(lock.isFinishing());
        mail.stop();
        System.clearProperty(EmailButtonListener.SERVER_SETTING);
    }

    @Test
    public void delayRelockPausesTheChecksUntilItEnds() {
        // With DelayLockEnabled set, action 4 for the mail app starts a delay: delayLocked is set,
        // delayTimer exists, and the status notification carries the delayed text.
        PrefUtils.putBoolean(app, "DelayLockEnabled", true);
        action(4, MAIL);
        assertTrue(service.delayLocked);
        assertNotNull(service.delayTimer);
        Notification shown = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(20110409);
        assertEquals(app.getString(R.string.notification_text_delayed), shown.extras.getString(Notification.EXTRA_TEXT));
        toFront(OTHER, OTHER + ".Main");
        toFront(MAIL, MAIL_CLS);
        assertNull("no checks during the delay", lockScreen());
        // Cancelling the timer and running DelayEndTask on the test thread ends the delay at once
        // instead of waiting for the timer.
        service.delayTimer.cancel(); // its task is run here instead
        new DelayEndTask(service).run();
        idle(1);
        assertFalse(service.delayLocked);
        assertNotNull("asked again when the delay ends", lockScreen());
        action(4, MAIL);
        // Action 3 after a delay drops delayTimer, and the next foreground switch to the mail app
        // asks again.
        action(3, null);
        assertNull("relock drops the timer", service.delayTimer);
        toFront(MAIL, MAIL_CLS);
        assertNotNull("relocked", lockScreen());
        // the Setting tab's delay relock switched off during a delay ends it
        action(4, MAIL);
        SecuritySettingsFragment tab = new SecuritySettingsFragment();
        tab.settings = settings;
        // Clearing started services first means getNextStartedService returns the Intent sent by
        // setState(1, false), which is then fed to the service.
        shadowOf(app).clearStartedServices();
        new MainToggleListener(tab).setState(1, false);
        service.onStartCommand(shadowOf(app).getNextStartedService(), 0, 1);
        assertFalse(service.delayLocked);
        toFront(MAIL, MAIL_CLS);
        assertNotNull("asked again", lockScreen());
    }

    @Test
    public void actionCodesReachTheirEffect() {
        // An unknown code such as 99 goes in first and changes nothing for the steps that follow.
        action(99, MAIL); // ignored
        action(2, null);
        toFront(MAIL, MAIL_CLS);
        assertNull("unlock pauses the checks", lockScreen());
        action(1, null);
        idle(1);
        assertNotNull("lock resumes them", lockScreen());
        action(5, MAIL);
        toFront(MAIL, MAIL_CLS);
        assertNull(lockScreen());
        // Screen off then on, sent as broadcasts, undoes the unlocked state that action 5 set.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        toFront(MAIL, MAIL_CLS);
        assertNotNull("screen off locks it again", lockScreen());
        ShadowNotificationManager nm = shadowOf(app.getSystemService(NotificationManager.class));
        // Action 10 reads NotificationEnabled each time: false removes the status notification,
        // true posts it again.
        PrefUtils.putBoolean(app, "NotificationEnabled", false);
        action(10, null);
        assertNull(nm.getNotification(20110409));
        PrefUtils.putBoolean(app, "NotificationEnabled", true);
        action(10, null);
        assertNotNull(nm.getNotification(20110409));
    }
}
