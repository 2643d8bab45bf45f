/*
 * A lock screen that guards leaving to the home screen: whether the pattern is accepted or the
 * lock is cancelled, it opens the launcher and closes itself. Lock and unlock requests for a
 * target app go to LockService as start-service intents. Each intent carries an Action code (4 to
 * lock, 5 to unlock) plus the package and activity names, and is sent only while the settings
 * report the lock as on. Analytics session tracking is paired with the resume and pause callbacks.
 */
package app.applock;

import android.content.Intent;
import android.graphics.drawable.Drawable;

import com.evencomfortcousin.band.R;
import com.umeng.analytics.MobclickAgent;

public class HomeExitActivity extends LockActivity
{
  protected void onResume()
  {
    super.onResume();
    MobclickAgent.onResume(this);
  }

  protected void onPause()
  {
    super.onPause();
    MobclickAgent.onPause(this);
  }

  /**
   * The MAIN action with the HOME category resolves to the device launcher, so this leaves
   * whatever app was in front.
   */
  private void goToHomeScreen()
  {
    Intent intent = new Intent("android.intent.action.MAIN");
    intent.addCategory("android.intent.category.HOME");
    startActivity(intent);
  }

  /**
   * iconType 1 loads the target app's own icon; 2, 3 and 4 show the same bundled drawable scaled;
   * 5 shows it grayed; any other value leaves the current image unchanged.
   */
  protected final void setLockIcon(int iconType, String packageName, String activityName)
  {
    Drawable drawable = null;
    if (1 == iconType)
    {
      drawable = IconProvider.loadIcon(this, packageName, activityName, null);
    } else if (2 == iconType) {
      drawable = IconProvider.getInstance(getApplicationContext()).scaleIcon(getResources().getDrawable(R.drawable.pcakylfdjc));
    } else if (3 == iconType) {
      drawable = IconProvider.getInstance(getApplicationContext()).scaleIcon(getResources().getDrawable(R.drawable.pcakylfdjc));
    } else if (4 == iconType) {
      drawable = IconProvider.getInstance(getApplicationContext()).scaleIcon(getResources().getDrawable(R.drawable.pcakylfdjc));
    } else if (5 == iconType) {
      drawable = IconProvider.getInstance(getApplicationContext()).grayIcon(getResources().getDrawable(R.drawable.pcakylfdjc));
    }

    if (drawable != null)
      appIconView.setImageDrawable(drawable);
  }

  /**
   * Returns true whether or not a request was sent, and the service is started through the
   * settings' context rather than this activity.
   */
  protected final boolean lockApp(String packageName, String activityName)
  {
    if (this.settings.isLocked())
    {
      Intent intent = new Intent(this.settings.context, LockService.class);
      intent.putExtra("Action", 4);
      intent.putExtra("TargetPackage", packageName);
      intent.putExtra("TargetActivity", activityName);
      this.settings.context.startService(intent);
    }

    return true;
  }

  protected final void unlockApp(String packageName, String activityName)
  {
    if (this.settings.isLocked())
    {
      Intent intent = new Intent(this.settings.context, LockService.class);
      intent.putExtra("Action", 5);
      intent.putExtra("TargetPackage", packageName);
      intent.putExtra("TargetActivity", activityName);
      this.settings.context.startService(intent);
    }
  }

  /**
   * Success and cancel end the same way: the launcher is brought up first, then this activity
   * finishes.
   */
  protected final void onUnlockSuccess()
  {
    goToHomeScreen();
    finish();
  }

  protected final void onLockHidden()
  {
  }

  protected final void onLockCancel()
  {
    goToHomeScreen();
    finish();
  }
}
