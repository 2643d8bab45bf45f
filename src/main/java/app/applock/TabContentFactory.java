package app.applock;

import android.content.Context;
import android.view.View;
import android.widget.TabHost;

/**
 * Empty tab content: the pages are shown by the pager, not by the TabHost.
 */
final class TabContentFactory implements TabHost.TabContentFactory
{
  final TabsPagerAdapter adapter;
  private final Context context;

  TabContentFactory(TabsPagerAdapter adapter, Context context)
  {
    this.adapter = adapter;
    this.context = context;
  }

  @Override
  public final View createTabContent(String tag)
  {
    View view = new View(this.context);
    view.setMinimumWidth(0);
    view.setMinimumHeight(0);
    return view;
  }
}
