package app.applock;

import android.app.Activity;
import android.view.View;

/**
 * The button under the pages takes the style shown: it is stored as "SelectedStyle" and the
 * intro returns RESULT_OK, so the Setting tab rebuilds its screen options (request 30).
 */
final class SkipClickListener implements View.OnClickListener
{
  final IntroActivity owner;

  SkipClickListener(IntroActivity owner)
  {
    this.owner = owner;
  }

  @Override
  public final void onClick(View view)
  {
    PrefUtils.putInt(this.owner, "SelectedStyle", this.owner.selectedStyle);
    this.owner.setResult(Activity.RESULT_OK);
    this.owner.finish();
  }
}
