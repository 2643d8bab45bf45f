/*
 * Covers the More tab and the screens it leads to: its five list entries, the help page's fallback
 * to English, feedback sent to a local FeedbackServer, and the rate prompt RateHelper shows on
 * repeated use. Results that arrive off the test thread are awaited by short sleeps and looper
 * idles until a result dialog appears.
 */
package app.applock;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TabHost;

import com.evencomfortcousin.band.R;

import feedbackserver.FeedbackServer;

import java.util.Locale;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MoreScreensTest {

  private static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void moreTabEntriesOpenTheirScreens() {
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    idle();
    ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(2);
    // The tag has the form FragmentPagerAdapter gives its pages, ending in position 2 for the More
    // page.
    ListView list = (ListView) main.b.a("android:switcher:2131492892:2").R;
    assertEquals(5, list.getCount());
    shadowOf(main).clearNextStartedActivities();
    // All five entries are clicked before idling; four start activities, and the remaining one
    // shows the what's-new dialog checked below.
    for (int i = 0; i < 5; i++)
      list.performItemClick(null, i, i);
    idle();
    assertEquals("market://details?id=com.findpeacefall.capital", shadowOf(main).getNextStartedActivity().getDataString());
    for (Class<?> screen : new Class<?>[] { IntroActivity.class, FeedbackActivity.class, AboutActivity2.class })
      assertEquals(screen.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    AlertDialog whatsNew = (AlertDialog) ((WhatsNewDialog) main.b.a("whatsNewDialog")).f;
    assertEquals("What's new in 1.0", shadowOf(whatsNew).getTitle().toString());
    assertEquals("Pattern, PIN and password unlock\nDelay relock after an unlock", shadowOf(whatsNew).getMessage().toString());
  }

  @Test
  public void helpFallsBackToEnglishAndBackCloses() {
    Locale saved = Locale.getDefault();
    // French has no help page of its own here, so the English asset loads; the finally restores
    // the default locale for later tests.
    Locale.setDefault(Locale.FRANCE);
    try {
      HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
      WebView page = help.findViewById(R.id.help_web_view);
      assertEquals("file:///android_asset/en/help.html", shadowOf(page).getLastLoadedUrl());
      help.findViewById(R.id.back_button).performClick();
      assertTrue(help.isFinishing());
    } finally {
      Locale.setDefault(saved);
    }
  }

  private static FeedbackActivity send(String message) throws Exception {
    FeedbackActivity screen = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
    ((EditText) screen.findViewById(R.id.feedback_message)).setText(message);
    ((EditText) screen.findViewById(R.id.feedback_contact)).setText("me@example.com");
    screen.findViewById(R.id.feedback_send).performClick();
    // Polls up to 200 rounds of 25 ms (about 5 s), idling the main looper each round, until either
    // the success or the failure dialog exists.
    for (int i = 0; i < 200 && screen.b.a("feedbackSucceededDialog") == null
        && screen.b.a("feedbackFailedDialog") == null; i++) {
      Thread.sleep(25);
      idle();
    }
    return screen;
  }

  @Test
  public void feedbackReachesTheServerAndFailsWhenItIsDown() throws Exception {
    FeedbackServer server = FeedbackServer.start(0);
    // The property named by FeedbackSender.URL_SETTING points sending at the local server's URL.
    System.setProperty(FeedbackSender.URL_SETTING, server.url());
    try {
      FeedbackActivity screen = send("Nice app");
      Map<String, String> got = server.received().get(0);
      assertEquals("Nice app", got.get("message"));
      assertEquals("me@example.com", got.get("contact"));
      // Fields not typed on screen arrive with the values the app fills in: category "Suggestion"
      // and appVersion "1.0_free".
      assertEquals("Suggestion", got.get("category"));
      assertEquals("1.0_free", got.get("appVersion"));
      // The sending dialog is gone by the time the success dialog shows.
      assertNull(screen.b.a("sendingDataDialog"));
      AlertDialog done = (AlertDialog) ((FeedbackSucceededDialog) screen.b.a("feedbackSucceededDialog")).f;
      done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
      idle();
      assertTrue(screen.isFinishing());
    } finally {
      server.stop();
    }
    // The server is stopped by now, so this send must end in the failure dialog; the property is
    // cleared only after that check.
    try {
      assertNotNull(send("Down").b.a("feedbackFailedDialog"));
    } finally {
      System.clearProperty(FeedbackSender.URL_SETTING);
    }
  }

  @Test
  public void ratePromptOnEveryFifthUseUntilRated() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    AdConfig.shared().init(activity);
    RateHelper.init(activity);
    // Uses 1 to 4 show nothing; the fifth call shows the prompt, which is read after the loop.
    for (int use = 1; use <= 5; use++) {
      assertNull(ShadowAlertDialog.getLatestAlertDialog());
      RateHelper.showRateDialog();
      idle();
    }
    AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
    prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    idle();
    assertFalse(prompt.isShowing());
    // Five more calls, uses 6 to 10, bring up another prompt after the declined one.
    for (int use = 6; use <= 10; use++)
      RateHelper.showRateDialog();
    idle();
    // assertNotSame evaluates its first argument before the assignment, so it compares the old
    // prompt with the new latest dialog and then keeps the new one in prompt.
    assertNotSame(prompt, prompt = ShadowAlertDialog.getLatestAlertDialog());
    prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    idle();
    assertEquals("market://details?id=com.evencomfortcousin.band", shadowOf(activity).getNextStartedActivity().getDataString());
    // After rating, reset clears the latest dialog so the last ten uses can show that no prompt
    // appears any more.
    ShadowAlertDialog.reset();
    for (int use = 11; use <= 20; use++)
      RateHelper.showRateDialog();
    idle();
    assertNull(ShadowAlertDialog.getLatestAlertDialog());
  }
}
