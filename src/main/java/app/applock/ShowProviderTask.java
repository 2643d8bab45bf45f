/*
 * Runnable that stores its provider as BannerManager's showing provider. Only when
 * isBannerNeedShow is set does it show the banner and mark it as showing.
 */
package app.applock;

/**
 * 展示广告组件的状态
 *
 */
class ShowProviderTask implements Runnable{
    
    final ProviderLoadListener owner;
    private final BannerProvider provider;

    ShowProviderTask(ProviderLoadListener owner, BannerProvider provider){
        this.owner = owner;
        this.provider = provider;
    }
    
    @Override
    public void run() {
        // The provider is stored before the check, so it is recorded even when isBannerNeedShow is
        // false.
        BannerManager.showingProvider = provider;
        if(BannerManager.isBannerNeedShow){
            provider.showBanner();
            BannerManager.isBannerShowing = true;
        }
    }
}
