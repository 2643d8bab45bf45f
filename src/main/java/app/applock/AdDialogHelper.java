/*
 * Shows a three-item menu dialog for rating, more apps and quitting, backed by one stored activity
 * and two ad providers held in static fields. init must run before show, because show builds the
 * dialog and reads its strings from the stored activity. Taps on the menu go to RateMenuListener.
 */
package app.applock;

import android.app.Activity;
import android.app.AlertDialog;

public class AdDialogHelper
{
  static Activity activity;
  static AdProvider moreMyUpsightProvider;
  static AdProvider quitMyUpsightProvider;
  private static final int itemMoreId = ResIds.itemMoreId;
  private static final int itemQuitId = ResIds.itemQuitId;
  private static final int itemRateId = ResIds.itemRateId;
  private static final int titleId = ResIds.titleId;

  public static void init(Activity initActivity)
  {
    activity = initActivity;
    // Each provider gets its own placement tag from the shared ad config before its interstitial
    // is prepared, so the more and quit entries keep separate placements.
    moreMyUpsightProvider = new AdProvider().init(initActivity);
    moreMyUpsightProvider.setPlacementTag(AdConfig.shared().getUpsightConfig().getPlacementTag_more());
    moreMyUpsightProvider.initIntersitial();
    quitMyUpsightProvider = new AdProvider().init(initActivity);
    quitMyUpsightProvider.setPlacementTag(AdConfig.shared().getUpsightConfig().getPlacementTag_quit());
    quitMyUpsightProvider.initIntersitial();
  }

  public static void show()
  {
    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
    builder.setTitle(titleId);
    // The listener receives the tapped index, so this order fixes the mapping: 0 rate, 1 more, 2
    // quit.
    String[] items = new String[3];
    items[0] = activity.getResources().getString(itemRateId);
    items[1] = activity.getResources().getString(itemMoreId);
    items[2] = activity.getResources().getString(itemQuitId);
    builder.setItems(items, new RateMenuListener());
    builder.create().show();
  }
}
