package app.applock;

import android.view.View;
import android.widget.AdapterView;

/**
 * A long click starts the same unlock flow as a click.
 */
final class AppLongClickListener
  implements AdapterView.OnItemLongClickListener
{
  final LockedAppsFragment outer;

  AppLongClickListener(LockedAppsFragment fragment)
  {
    this.outer = fragment;
  }

  @Override
  public final boolean onItemLongClick(AdapterView parent, View view, int position, long id)
  {
    if (position < this.outer.lockedApps.size())
      LockedAppsFragment.showUnlockDialog(this.outer, position);
    return true;
  }
}
