/*
 * List click handler for LockedAppsFragment that opens the unlock dialog for the tapped row.
 */
package app.applock;

import android.view.View;
import android.widget.AdapterView;

final class ItemClickListener
  implements AdapterView.OnItemClickListener
{
  final LockedAppsFragment outer;

  ItemClickListener(LockedAppsFragment fragment)
  {
    this.outer = fragment;
  }

  @Override
  public final void onItemClick(AdapterView parent, View view, int position, long id)
  {
    // Positions at or beyond lockedApps.size() are ignored, so a tap on any row past the list's
    // data opens nothing.
    if (position < this.outer.lockedApps.size())
      LockedAppsFragment.showUnlockDialog(this.outer, position);
  }
}
