/*
 * BaseActionActivity that tracks analytics sessions and fills in its hooks. An error shows the
 * failed-image drawable, and handleUrl hides the loading indicator and returns true. Cancel and
 * done both finish the screen, while skip and hidden do nothing.
 */
package app.applock;

import com.evencomfortcousin.band.R;
import com.umeng.analytics.MobclickAgent;

public class WebActionActivity extends BaseActionActivity {

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected final void showError(int errorId, String failingUrl, String imageUrl) {
            imageView.setImageResource(R.drawable.image_load_failed);
    }

    @Override
    protected final boolean handleUrl(String targetUrl, String imageUrl) {
        // Returns true for every URL after hiding the indicator. Nothing here opens the target.
        loadingIndicator.hide();
        return true;
    }

    @Override
    protected final void onSkip(String targetUrl, String imageUrl) {

    }

    @Override
    protected final void onCancel() {
        finish();
    }

    @Override
    protected final void onDone() {
        finish();
    }

    @Override
    protected final void onHidden() {

    }
}
