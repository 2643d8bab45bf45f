/*
 * Prompts for a rating after a configured number of calls and sends the user to the app's store
 * listing. init stores the activity whose SharedPreferences hold a call counter and a has-rated
 * flag. showRateDialogAtActivity bumps the counter and posts RatePromptRunnable on each multiple
 * of the interval. doRate sets the flag, after which the counter is no longer touched and no
 * prompt is posted.
 */
package app.applock;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

public class RateHelper
{
  static Activity initActivity;
  private static final String keyHasRate = "keyHasRate";
  private static final String keyPreferenceName = "lalalaldfjqadfjw";
  private static final String keyRateTimes = "keyRateTimes";
  private static final int kTimesForShow;

  static
  {
    // Read once when the class loads; the value must be nonzero, since it is used as a divisor.
    kTimesForShow = AdConfig.shared().getRateInterval();
  }

  public static RateHelper getInstance()
  {
    return RateHelperHolder.instance;
  }

  public static void init(Activity activity)
  {
    initActivity = activity;
  }

  public static void showRateDialog()
  {
    showRateDialogAtActivity(initActivity);
  }

  public static void showRateDialogAtOnce(Activity activity)
  {
  }

  // counts the calls and shows the rate prompt on every kTimesForShow-th one until the user has rated
  public static void showRateDialogAtActivity(Activity activity)
  {
    // The preferences always come from initActivity, even when another activity is passed, so init
    // must have run first; the passed activity only posts the prompt.
    SharedPreferences preferences = initActivity.getSharedPreferences("lalalaldfjqadfjw", Context.MODE_PRIVATE);
    if (!preferences.getBoolean("keyHasRate", false))
    {
      int times = 1 + preferences.getInt("keyRateTimes", 0);
      SharedPreferences.Editor editor = preferences.edit();
      editor.putInt("keyRateTimes", times);
      editor.commit();
      // Example: with an interval of 5, the prompt is queued on calls 5, 10, 15 and so on, and the
      // count survives restarts because it is committed.
      if (times % kTimesForShow == 0)
        activity.runOnUiThread(new RatePromptRunnable(activity));
    }
  }

  public static void doRate()
  {
    doRateAtAcivity(initActivity);
  }

  public static void doRateAtAcivity(Activity activity)
  {
    SharedPreferences preferences = activity.getSharedPreferences("lalalaldfjqadfjw", Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = preferences.edit();
    // Committed before the store opens, so prompting stops even if no store app can be launched.
    editor.putBoolean("keyHasRate", true);
    editor.commit();
    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + activity.getPackageName()));
    try
    {
      activity.startActivity(intent);
    }
    catch (ActivityNotFoundException exception)
    {
      // Reached only when no activity handles the market: URI; this opens the same listing as a
      // web page.
      activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName())));
    }
  }
}
