/*
 * Checks under Robolectric that launching SplashActivity leads on to MainActivity, and that
 * MainActivity then shows exactly three tabs labelled Protect, Setting and More. The intent the
 * splash started is read through its shadow and passed unchanged into the MainActivity build, so
 * any extras the splash put on it reach the screen under test.
 */
package app.applock;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TabWidget;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherOpensConfiguredStartClassWithThreeTabs() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = startedStartClass(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Runs the tasks queued on the main looper during setup, so the tab widget is read only
        // after that work has finished.
        ShadowLooper.idleMainLooper();
        TabWidget tabs = main.findViewById(android.R.id.tabs);
        assertEquals(3, tabs.getTabCount());
        String[] labels = {"Protect", "Setting", "More"};
        for (int i = 0; i < 3; i++)
            assertEquals(labels[i], ((TextView) tabs.getChildTabViewAt(i)).getText().toString());
    }

    /** The start class's intent among what the launcher started (the startup placement may open too). */
    static Intent startedStartClass(SplashActivity splash) {
        // Drains the started intents in order and skips any whose class name begins with "com.";
        // if none is left it returns null, and the call to getComponent() in the test then throws.
        for (Intent i; (i = shadowOf(splash).getNextStartedActivity()) != null; )
            if (!i.getComponent().getClassName().startsWith("com.")) return i;
        return null;
    }
}
