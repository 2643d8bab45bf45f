package app.applock;

/**
 * The banner networks BannerManager holds a provider for.
 */
public enum BannerAdType {
    ADMOB
}
