/*
 * Base for the app's activities that puts the locale from LocaleHelper onto the application
 * resources before each activity is created.
 */
package app.applock;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.h;

public abstract class BaseActivity extends h
{
  // applies the app's chosen locale before the activity is created
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    Resources resources = getApplicationContext().getResources();
    Configuration configuration = resources.getConfiguration();
    // The configuration is written only on a mismatch, and before super.onCreate, so subclasses
    // that inflate layouts after calling super already see the chosen locale.
    if (!configuration.locale.equals(LocaleHelper.getLocale()))
    {
      configuration.locale = LocaleHelper.getLocale();
      resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
    super.onCreate(savedInstanceState);
  }
}
