/*
 * Shows a help page in a WebView, loaded from a per-language folder in the app's assets, under a
 * title bar with a back button. Analytics sessions follow onResume and onPause, and the screen
 * finishes itself once the user leaves it.
 */
package app.applock;

import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.evencomfortcousin.band.R;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

public class HelpActivity extends BaseActivity {

	private static Logger log = new Logger(HelpActivity.class.getSimpleName());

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
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView, which is why it comes first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.help);
		
		ImageButton backButton = (ImageButton)findViewById(R.id.back_button);
		backButton.setImageResource(R.drawable.back_icon);
		backButton.setOnClickListener(new BackClickListener(this));
		TextView titleView = (TextView)findViewById(R.id.title_text);
		titleView.setText(R.string.help_title);
		
		AssetManager am = getAssets();
		String language = "en";
		try {
			language = LocaleHelper.getLocale().getLanguage();
			String country = LocaleHelper.getLocale().getCountry();
			
			// Picks a folder among the top-level asset entries. language_country is tried first,
			// then language alone, then en. For example, a pt/BR locale tries pt_BR, then pt, then
			// falls back to en.
			List<String> assets = Arrays.asList(am.list(""));
			if (assets.contains(language+"_"+country)) {
				language = language+"_"+country;
			} else if (!assets.contains(language)) {
				language = "en";
			}
		} catch (IOException e) {
			log.logError(e.getMessage());
			language = "en";
		}
		String url = "file:///android_asset/" + language + "/help.html";
		
		((WebView)findViewById(R.id.help_web_view)).loadUrl(url);
	}

	@Override
	public void onUserLeaveHint() {
		// Leaving through Home or another app closes the help screen, so it is gone on return.
		finish();
	}
}
