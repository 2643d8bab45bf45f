/*
 * Drives the app's two home-screen widgets through Robolectric's widget manager. Each test creates
 * one widget, clicks a view inside its rendered layout and runs the main looper. It then checks
 * which drawable the widget shows, which activity or service was started or stopped, and the lock
 * setting. JUnit makes a new instance for each test, so each test gets its own widget manager
 * shadow.
 */
package app.applock;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.os.Looper;
import android.widget.ImageView;

import com.evencomfortcousin.band.R;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

@RunWith(RobolectricTestRunner.class)
public class WidgetTest {

  private final Application app = RuntimeEnvironment.getApplication();
  private final ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));

  /**
   * Clicks a view inside the rendered widget, then idles the main looper so that work the click
   * posted runs before the image is read.
   */
  private int tapAndShow(int id, int viewId) {
    widgets.getViewFor(id).findViewById(viewId).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    return image(id);
  }

  private int image(int id) {
    ImageView image = widgets.getViewFor(id).findViewById(R.id.uxpbayhqba);
    // Gives 0 when the rendered widget has no uxpbayhqba image view; otherwise gives the drawable
    // resource the image was created from.
    return image == null ? 0 : shadowOf(image.getDrawable()).getCreatedFromResId();
  }

  @Test
  public void toggleWidgetTapSwitchesTheLockAndShowsIt() {
    int id = widgets.createWidgets(LockToggleWidget.class, R.layout.jwkjipzbzn, 1)[0];
    assertEquals(R.drawable.wkremyvcsn, image(id));
    // nothing set up yet: the tap opens the app and leaves the lock off
    assertEquals(R.drawable.wkremyvcsn, tapAndShow(id, R.id.uxpbayhqba));
    assertFalse(LockSettings.getInstance(app).isLockEnabled());
    assertEquals(SplashActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

    LockSettings settings = LockSettings.getInstance(app);
    // Saving a pattern and a password is the setup that lets the next tap turn the lock on and
    // start LockService.
    settings.savePattern(Arrays.asList(0, 1, 2, 5));
    settings.savePassword("secret1", true);
    assertEquals(R.drawable.zxpfykznad, tapAndShow(id, R.id.uxpbayhqba));
    // the Setting tab's toggle reads the same setting
    assertTrue(settings.isLockEnabled());
    assertEquals(LockService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

    // a switch made elsewhere (the Setting tab) shows on the widget
    settings.toggleLock();
    // There is no looper idle here: the widget shows the wkremyvcsn image as soon as toggleLock
    // returns.
    assertEquals(R.drawable.wkremyvcsn, image(id));
    assertEquals(LockService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    assertEquals(R.drawable.zxpfykznad, tapAndShow(id, R.id.uxpbayhqba));
  }

  @Test
  public void launcherWidgetTapOpensTheStartClass() {
    int id = widgets.createWidgets(LockWidgetProvider.class, R.layout.lock_widget, 1)[0];
    assertNotNull(widgets.getViewFor(id).findViewById(R.id.lock_widget_button));
    tapAndShow(id, R.id.lock_widget_button);
    assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
  }
}
