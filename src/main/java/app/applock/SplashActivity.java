/*
 * Entry screen that initializes analytics, ad and helper modules, then starts the configured start
 * activity for a result. When that activity returns, the whole process exits. It also preloads an
 * Upsight placement and may show a startup interstitial. Resume, pause and back presses are
 * forwarded to SplashAdUtils.
 */
package app.applock;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.RelativeLayout;

import com.playhaven.android.Placement;
import com.umeng.analytics.MobclickAgent;

public class SplashActivity extends Activity {
    private RelativeLayout layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLayout();

        MobclickAgent.updateOnlineConfig(this);

        // AdConfig is initialized first, and the interstitial check and getStartClass below both
        // read from it.
        AdConfig.shared().init(this);
        AdManager.init(this);
        AdSdkInitializer.init(this);
        RateHelper.init(this);
        AppManager.init(this);
        SplashAdUtils.init(this);
        AdUtils.shared().init(this);

        if (AdConfig.shared().isShowStartupIntersitial()) {
            SplashAdUtils.showDelayAd();
        }

        // Request code 0. Any result, including a cancel, reaches onActivityResult, which ends the
        // process.
        startActivityForResult(new Intent(this, AdConfig.shared().getStartClass()), 0);
        showUpSightIfLoaded();
        AdDialogHelper.init(this);
    }

    private void showUpSightIfLoaded() {
        Placement placement = new Placement(AdConfig.shared().getUpsightConfig().getPlacementTag_start());
        placement.setListener(new UpsightPlacementListener(this, this));
        // Only preloads here, and what happens once the placement is ready is left to
        // UpsightPlacementListener.
        placement.preload(this);
    }

    private void initLayout() {
        layout = new RelativeLayout(this);
        RelativeLayout.LayoutParams lps = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        addContentView(layout, lps);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        finish();
        super.onActivityResult(requestCode, resultCode, data);
        // System.exit(0) kills the whole process right after finish, so later lifecycle callbacks
        // of this activity may never run.
        System.exit(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // SplashAdUtils is kept in step with the analytics session on both resume and pause.
        SplashAdUtils.shared().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        SplashAdUtils.shared().onPause();

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        // Back closes this screen only when SplashAdUtils.onBackPressed returns true.
        if (SplashAdUtils.shared().onBackPressed())
            super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        Log.i("zglog", "on destroy MyActivity");
        super.onDestroy();
    }
}
