/*
 * Robolectric tests of the ad flow: the startup interstitial and start placement, the timed
 * interstitials, the More placement, the cross-promotion screen, AdConfig parse failures and the
 * Admob/Upsight turn order. Shared ad state is reset before each test, and config() swaps in an
 * edited copy of MyAdConfig.xml that ConfiguredSplash reads in place of the shipped one. started()
 * drains the recorded activity starts, so each assertion sees only screens opened since the
 * previous drain.
 */
package app.applock;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.evencomfortcousin.band.R;
import com.playhaven.android.view.FullScreen;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileOutputStream;
import java.util.*;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    static final String AD_SCREEN = "com.google.android.gms.ads.AdActivity";
    /**
     * Written in the form started() produces: the class name, then a colon and the placementTag
     * extra.
     */
    static final String START_PLACEMENT = "com.playhaven.android.view.FullScreen:app_launch";

    /** The launcher screen reading the test's MyAdConfig.xml. */
    public static class ConfiguredSplash extends SplashActivity {
        /**
         * Static so config() can set it before Robolectric creates the activity; building a
         * ConfiguredSplash before any config() call leaves it null.
         */
        static AssetManager assets;

        @Override
        public AssetManager getAssets() {
            return assets;
        }
    }

    @Before
    public void reset() {
        // showDelayAd returns at once while this flag is set, so without the reset only the first
        // test in a process would see a startup interstitial.
        DelayAdHelper.shown = false;
        AdUtilsHolder.instance = new AdUtils();
        MobclickAgent.onlineConfig.clear();
    }

    /** ConfiguredSplash's assets: the shipped MyAdConfig.xml with each {from, to} replaced. */
    static AssetManager config(String... fromTo) throws Exception {
        // The "\\A" delimiter makes next() return the whole asset as one string.
        String xml = new Scanner(RuntimeEnvironment.getApplication().getAssets().open("MyAdConfig.xml")).useDelimiter("\\A").next();
        // Arguments are from/to pairs applied in order, so an odd count throws; each call starts
        // again from the shipped file, so edits never carry over between calls.
        for (int i = 0; i < fromTo.length; i += 2) xml = xml.replace(fromTo[i], fromTo[i + 1]);
        File apk = File.createTempFile("config", ".apk");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("assets/MyAdConfig.xml"));
            zip.write(xml.getBytes("UTF-8"));
        }
        // The temporary archive is added to a fresh AssetManager through reflection, so its assets
        // resolve to the edited file.
        AssetManager assets = AssetManager.class.newInstance();
        AssetManager.class.getMethod("addAssetPath", String.class).invoke(assets, apk.getPath());
        return ConfiguredSplash.assets = assets;
    }

    /** Class (and placement tag) of each screen started since the last call. */
    static List<String> started(SplashActivity splash) {
        List<String> names = new ArrayList<>();
        // Each getNextStartedActivity call removes the intent it returns, so the loop empties the
        // queue.
        for (Intent i; (i = shadowOf(splash).getNextStartedActivity()) != null; )
            names.add(i.getComponent().getClassName() + (i.hasExtra("placementTag") ? ":" + i.getStringExtra("placementTag") : ""));
        return names;
    }

    @Test
    public void startupInterstitialOnAndStartPlacement() {
        // The online value is expected to override the file's interstitial id while the banner id
        // still comes from the file.
        MobclickAgent.onlineConfig.put("admob_id_intersitial", "online-id");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        List<String> names = started(splash);
        assertTrue(names.contains(AD_SCREEN));
        assertTrue(names.contains(START_PLACEMENT));
        AdManager.MyUmengConfig online = AdManager.shared().getMyUmengConfig();
        assertEquals("online-id", online.getAdmobIntersitialId());
        assertEquals("ca-app-pub-0000000000000000/0000000000", online.getAdmobBannerId()); // from the file
    }

    @Test
    public void startupOffThenInterstitialsEveryInterval() throws Exception {
        config("<showStartupIntersitial>true", "<showStartupIntersitial>false");
        SplashActivity splash = Robolectric.buildActivity(ConfiguredSplash.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertFalse(started(splash).contains(AD_SCREEN));
        // With the startup interstitial off, nothing opens during the first 59 seconds; the
        // sixtieth second opens the ad screen and the next 60 seconds open the start placement.
        ShadowLooper.idleMainLooper(59, TimeUnit.SECONDS);
        assertEquals(Collections.emptyList(), started(splash));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(List.of(AD_SCREEN), started(splash));
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertEquals(List.of(START_PLACEMENT), started(splash));
    }

    @Test
    public void moreOpensItsPlacementAgainAfterItIsClosed() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        for (int i = 0; i < 2; i++) {
            // Cleared each round so the next started intent is the one the More item opens.
            shadowOf(main).clearNextStartedActivities();
            main.onBackPressed();
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
            Intent more = shadowOf(main).getNextStartedActivity();
            assertEquals("more_games", more.getStringExtra("placementTag"));
            // Closing the placement with back and idling is what lets the second round open it
            // again.
            Robolectric.buildActivity(FullScreen.class, more).setup().get().onBackPressed();
            ShadowLooper.idleMainLooper();
        }
    }

    static WebActionActivity promotion(Intent intent) throws Exception {
        WebActionActivity web = Robolectric.buildActivity(WebActionActivity.class, intent).setup().get();
        // Waits up to five seconds for the image loader, then runs what it posted to the main
        // thread; a slower load leaves the checks to run too early.
        web.loadThread.join(5000);
        ShadowLooper.idleMainLooper();
        return web;
    }

    @Test
    public void crossPromotionShowsSampledImageClosesOnCancel() throws Exception {
        // A last-prompt time of 1 is stored before the launcher starts; the loop keeps the last
        // WebActionActivity intent it finds.
        RuntimeEnvironment.getApplication().getSharedPreferences("AppManager", 0).edit()
                .putLong(AppManager.KEY_LAST_PROMPT, 1).commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent promo = null;
        for (Intent i; (i = shadowOf(splash).getNextStartedActivity()) != null; )
            if (i.getComponent().getClassName().endsWith("WebActionActivity")) promo = i;
        WebActionActivity web = promotion(promo);
        BitmapDrawable image = (BitmapDrawable) web.imageView.getDrawable();
        assertEquals(500, image.getBitmap().getWidth()); // 1000 px sampled by 2
        assertEquals(View.GONE, web.findViewById(R.id.action_loading).getVisibility());
        web.findViewById(R.id.action_close).performClick();
        assertTrue(web.isFinishing());
    }

    @Test
    public void crossPromotionShowsPlaceholderWhenImageFails() throws Exception {
        // An unresolvable resource URL makes the load fail, and the test expects the
        // image_load_failed drawable in its place.
        Intent bad = new Intent().putExtra(BaseActionActivity.EXTRA_IMAGE_URL, "android.resource://nothing/1");
        WebActionActivity web = promotion(bad);
        assertEquals(R.drawable.image_load_failed, shadowOf(web.imageView.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void adConfigFailsAsDocumented() throws Exception {
        ConfiguredSplash screen = new ConfiguredSplash();
        AdConfig config = new AdConfig();
        // A space before the number makes init throw NumberFormatException; afterwards the test
        // still expects the main class, Anchor.B and a zero prompt interval.
        config("<intersitialShowInterval>60", "<intersitialShowInterval> 60");
        try {
            config.init(screen);
            fail();
        } catch (NumberFormatException expected) {
        }
        assertEquals(MainActivity.class, config.getStartClass());
        assertEquals(Anchor.B, config.getBannerPosition());
        assertEquals(0, config.getCrossPromptInterval());
        // Renaming the upsight element makes a fresh AdConfig's init throw NullPointerException.
        config("<upsight>", "<upsightX>", "</upsight>", "</upsightX>");
        try {
            new AdConfig().init(screen);
            fail();
        } catch (NullPointerException expected) {
        }
        // Dropping the closing tag leaves malformed XML, and init returns normally.
        config("</config>", "");
        config.init(screen); // a parse error is only printed
    }

    static String turns() {
        String turns = "";
        for (int i = 0; i < 6; i++) turns += AdUtils.isAdmobTurn(i) ? "A" : "U";
        return turns;
    }

    @Test
    public void admobAndUpsightTakeTurnsInTheConfiguredRatio() {
        AdConfig c = AdConfig.shared();
        c.setAdmobConfigValue(2);
        c.setUpsightConfigValue(1);
        c.setAdmobFirst(true);
        // With 2 Admob to 1 Upsight and Admob first, positions 0 and 1 of each group of three are
        // Admob and 2 is Upsight; Upsight first moves the U to the front of each group.
        assertEquals("AAUAAU", turns());
        c.setAdmobFirst(false);
        assertEquals("UAAUAA", turns());
    }
}
