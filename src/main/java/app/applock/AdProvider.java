package app.applock;

import android.app.Activity;

import com.playhaven.android.Placement;
import com.playhaven.android.view.FullScreen;

/**
 * One Upsight placement used as an interstitial: preloaded, opened full screen when loaded, and
 * loaded again after each dismissal (IntersitialPlacementListener).
 */
public class AdProvider {

    public interface Delegate {
        void onDismiss();
    }

    Delegate delegate;
    private Activity activity;
    private String placementTag;
    private Placement placement;
    private boolean intersitialLoaded;

    public AdProvider init(Activity activity) {
        this.activity = activity;
        return this;
    }

    public void setPlacementTag(String placementTag) {
        this.placementTag = placementTag;
    }

    public void initIntersitial() {
        placement = new Placement(placementTag);
        placement.setListener(new IntersitialPlacementListener(this));
        loadIntersitialRequest();
    }

    public void loadIntersitialRequest() {
        setIntersitialLoaded(false);
        placement.preload(activity);
    }

    public void setIntersitialLoaded(boolean intersitialLoaded) {
        this.intersitialLoaded = intersitialLoaded;
    }

    /**
     * Opens the placement full screen if it has loaded; otherwise nothing is shown.
     */
    public void displayIntersitial() {
        if (!intersitialLoaded)
            return;
        setIntersitialLoaded(false);
        activity.startActivity(FullScreen.createIntent(activity, placement));
    }
}
