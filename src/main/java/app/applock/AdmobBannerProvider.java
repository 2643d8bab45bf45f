package app.applock;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;

/**
 * An Admob banner laid over the top or bottom edge of the screen, as AdConfig's bannerPosition
 * says. It loads at once and stays hidden until shown.
 */
class AdmobBannerProvider extends BannerProvider {
    final AdView banner;

    AdmobBannerProvider(Activity activity) {
        banner = new AdView(activity);
        banner.setAdUnitId(AdManager.shared().getMyUmengConfig().getAdmobBannerId());
        banner.setAdListener(new BannerAdListener(this));
        banner.setVisibility(View.GONE);
        int gravity = AdConfig.shared().getBannerPosition() == Anchor.T ? Gravity.TOP : Gravity.BOTTOM;
        activity.addContentView(banner, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
        banner.loadAd(AdmobHelper.newRequest());
    }

    @Override
    void showBanner() {
        banner.setVisibility(View.VISIBLE);
    }
}
