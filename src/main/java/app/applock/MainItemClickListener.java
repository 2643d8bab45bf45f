package app.applock;

import android.content.Intent;

/**
 * Clicks in the main settings list: item 2 chooses the delay time.
 */
final class MainItemClickListener implements SettingsItemClickListener {

  final SecuritySettingsFragment host;

  MainItemClickListener(SecuritySettingsFragment fragment) {
    host = fragment;
  }

  @Override
  public final void onItemClick(int position, int id) {
    if (id == 2)
      host.a(new Intent(host.j(), DelayActivity.class));
  }
}
