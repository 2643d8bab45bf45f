package app.applock;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.widget.TabHost;
import android.widget.TextView;

import com.evencomfortcousin.band.R;

/**
 * The main screen's frame: a TabHost over a ViewPager, kept in step by TabsPagerAdapter.
 */
public abstract class TabHostActivity extends BaseActivity
{
  private TabHost tabHost;
  private ViewPager viewPager;
  private TabsPagerAdapter adapter;

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.main_tabs);
    this.tabHost = (TabHost)findViewById(android.R.id.tabhost);
    this.tabHost.setup();
    this.viewPager = (ViewPager)findViewById(R.id.pager);
    this.adapter = new TabsPagerAdapter(this, this, this.tabHost, this.viewPager);
    setupTabs();
    // Restores the tab that onSaveInstanceState kept, before the pages read it back.
    if (savedInstanceState != null)
      setCurrentTab(savedInstanceState.getInt("bundleLockListCurrentTab"));
  }

  protected abstract void setupTabs();

  public abstract void setCurrentTab(int tab);

  protected abstract void resetPendingReturn();

  // the indicator shows the tag as its label over the set's icon
  protected final void addTab(String tag, IconResourceSet set, Class cls)
  {
    TextView indicator = new TextView(this);
    indicator.setText(tag);
    indicator.setGravity(Gravity.CENTER);
    indicator.setCompoundDrawablesWithIntrinsicBounds(0, set.getIconRes(), 0, 0);
    this.adapter.addTab(this.tabHost.newTabSpec(tag).setIndicator(indicator), cls);
  }

  // a tab change moves the pager to that tab's page
  static void syncPagerToTab(TabHostActivity owner)
  {
    int tab = owner.tabHost.getCurrentTab();
    if (owner.viewPager.getCurrentItem() != tab)
      owner.viewPager.setCurrentItem(tab);
    owner.resetPendingReturn();
  }
}
