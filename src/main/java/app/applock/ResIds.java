package app.applock;

import com.evencomfortcousin.band.R;

/**
 * Resources of the back menu and of the launcher widget.
 */
final class ResIds
{
  static final int itemMoreId = R.string.menu_more;
  static final int itemQuitId = R.string.menu_quit;
  static final int itemRateId = R.string.menu_rate;
  static final int titleId = R.string.menu_title;
  static final int layeroutId = R.layout.lock_widget;
  static final int buttonId = R.id.lock_widget_button;
}
