package app.applock;

import android.support.v4.view.ba;

/**
 * The selected intro page moves the indicator and the title, and becomes the selected style.
 */
final class PageChangeListener implements ba
{
  final IntroActivity owner;

  PageChangeListener(IntroActivity owner, byte unused)
  {
    this.owner = owner;
  }

  @Override
  public final void b(int position)
  {
    IntroActivity.highlightIndicator(this.owner, position);
    IntroActivity.showPageTitle(this.owner, position);
    this.owner.selectedStyle = position;
  }
}
