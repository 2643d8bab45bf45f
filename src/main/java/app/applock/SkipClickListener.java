package app.applock;

import android.view.View;

/**
 * Skip leaves the intro.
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
    this.owner.finish();
  }
}
