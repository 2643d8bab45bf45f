package app.applock;

import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.evencomfortcousin.band.R;

/**
 * About screen: the app's version as a key and value, and a close button.
 */
public class AboutActivity2 extends BaseActivity
{
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.about);
    KeyValueView versionView = new KeyValueView(this, R.id.about_version);
    versionView.setKey(getString(R.string.about_version));
    versionView.setValue(getVersionName(this));
    ((LinearLayout)findViewById(R.id.about_items)).addView(versionView, 0);
    findViewById(R.id.about_close).setOnClickListener(new CloseClickListener(this));
  }

  /**
   * The manifest's versionName, or "" when the package lookup fails.
   */
  static String getVersionName(Context context)
  {
    try
    {
      return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
    }
    catch (Exception e)
    {
      return "";
    }
  }
}
