/*
 * Sends every click on its view to LockedAppsFragment.openAppPicker, passing the fragment it was
 * built with.
 */
package app.applock;

import android.view.View;

final class AddAppClickListener
  implements View.OnClickListener
{
  final LockedAppsFragment outer;

  AddAppClickListener(LockedAppsFragment fragment)
  {
    this.outer = fragment;
  }

  @Override
  public final void onClick(View view)
  {
    LockedAppsFragment.openAppPicker(this.outer);
  }
}
