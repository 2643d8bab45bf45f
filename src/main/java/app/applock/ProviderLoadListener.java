package app.applock;

/**
 * What hands a loaded banner provider to ShowProviderTask (BannerPollTask).
 */
interface ProviderLoadListener {
}
