/*
 * Polls once a second on its own thread for a loaded banner. Each pass takes the ad type from the
 * first entry of randomBannerAdType, and the first loaded provider found is handed to the UI
 * thread through ShowProviderTask.
 */
package app.applock;

import android.app.Activity;
import android.util.Log;

class BannerPollTask implements Runnable, ProviderLoadListener {
	private final Activity activity;
	
	BannerPollTask(Activity activity) {
		this.activity = activity;
	}

    @Override
    public void run() {
        int count = -1;
        BannerProvider  provider;
        while (true) {
            count++;
            BannerAdType type = AdManager.shared().getMyUmengConfig().randomBannerAdType().get(0);
            Log.i("zglog","checking banner type : "+type);
            provider = BannerManager.providerMap.get(type);
            if (provider.isBannerLoaded()){
                activity.runOnUiThread(new ShowProviderTask(this,provider));
                break;
            }else {
                // count starts at -1 and is bumped before each check, so at most 121 checks run,
                // about two minutes, before giving up.
                if (count>=120)
                    break;
            }
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

}
