package app.applock;

import android.content.Intent;

/**
 * Clicks in the screen options list: items 0 and 1 choose the lock screen style on the intro
 * pages (the filter mode labels are theirs); request 30 rebuilds the list.
 */
final class LockItemClickListener implements SettingsItemClickListener {

  final SecuritySettingsFragment host;

  LockItemClickListener(SecuritySettingsFragment fragment) {
    host = fragment;
  }

  @Override
  public final void onItemClick(int position, int id) {
    switch (id) {
      case 0:
      case 1:
        host.a(new Intent(host.j(), IntroActivity.class), 30);
        break;
      default:
        break;
    }
  }
}
