package app.applock;

/**
 * One banner of one network, hidden until showBanner.
 */
abstract class BannerProvider {
    private boolean bannerLoaded;

    boolean isBannerLoaded() {
        return bannerLoaded;
    }

    void setBannerLoaded(boolean bannerLoaded) {
        this.bannerLoaded = bannerLoaded;
    }

    abstract void showBanner();
}
