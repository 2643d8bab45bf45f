/*
 * Drives a cold start under Robolectric. It builds SplashActivity, takes the Intent returned by
 * StartTest.startedStartClass, builds MainActivity from that Intent and drains the main looper. It
 * then prints the tab labels and the visible text of the tab fragment's page. The recursive texts
 * helper walks a view tree depth first and puts each visible, non-empty TextView's text on its own
 * line, indented two spaces.
 */
package app.applock;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabWidget;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app as the launcher does (SplashActivity), follows it to the screen it opens and prints what
 * that screen shows. Run by name: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = StartTest.startedStartClass(splash);
        System.out.println("Launcher started: " + next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Drains the main looper so work posted during setup runs before the tabs and page are
        // read.
        ShadowLooper.idleMainLooper();
        TabWidget tabs = main.findViewById(android.R.id.tabs);
        StringBuilder labels = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++)
            labels.append(i == 0 ? "" : " | ").append(texts(tabs.getChildTabViewAt(i)).trim());
        System.out.println("Tabs: " + labels);
        View page = main.getTabFragment().getView();
        System.out.println("First tab shows:\n" + texts(page));
    }

    private static String texts(View view) {
        // Only VISIBLE passes, so an INVISIBLE or GONE view adds nothing, and neither does
        // anything under it because the recursion stops here.
        if (view == null || view.getVisibility() != View.VISIBLE) return "";
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            return text.length() == 0 ? "" : "  " + text + "\n";
        }
        StringBuilder out = new StringBuilder();
        // Only ViewGroups are descended into; any other non-text view yields an empty string.
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                out.append(texts(((ViewGroup) view).getChildAt(i)));
        return out.toString();
    }
}
