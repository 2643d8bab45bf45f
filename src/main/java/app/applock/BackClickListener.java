/*
 * Finishes the HelpActivity it was built with whenever its view is clicked, closing that screen.
 */
package app.applock;

import android.view.View;

/**
 * Closes the help screen.
 */
final class BackClickListener implements View.OnClickListener
{
  final HelpActivity owner;

  BackClickListener(HelpActivity owner)
  {
    this.owner = owner;
  }

  @Override
  public final void onClick(View view)
  {
    this.owner.finish();
  }
}
