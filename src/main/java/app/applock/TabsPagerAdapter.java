/*
 * Keeps a ViewPager and a TabHost in step: the constructor registers this object as the pager's
 * adapter and page listener and as the tab host's change listener. addTab appends to tabs and to
 * the tab host together, so list positions match tab indexes, and getItem creates the fragment for
 * a position from its TabInfo class and args.
 */
package app.applock;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.h;
import android.support.v4.app.t;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ba;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TabWidget;

import java.util.ArrayList;

public final class TabsPagerAdapter extends t implements ba, TabHost.OnTabChangeListener {
	
  private final Context context;
  
	private final TabHost tabHost;
	
	private final ViewPager viewPager;
	
	private final ArrayList tabs;
	
	final TabHostActivity owner;
	
	public TabsPagerAdapter(TabHostActivity owner, h activity, 
			TabHost tabHost, ViewPager pager) {
		super(activity.e());
		tabs = new ArrayList();
		this.owner = owner;
		context = activity;
		this.tabHost = tabHost;
		viewPager = pager;
		this.tabHost.setOnTabChangedListener(this);
		viewPager.setAdapter(this);
		viewPager.setOnPageChangeListener(this);
	}
	
	@Override
	public final Fragment getItem(int position) {
		TabInfo info = (TabInfo) tabs.get(position);
		return Fragment.instantiate(context, info.fragmentClass.getName(), info.args);
	}

	public final void addTab(android.widget.TabHost.TabSpec tabSpec, Class clazz) {
		tabSpec.setContent(new TabContentFactory(this, context));
		tabs.add(new TabInfo(this, tabSpec.getTag(), clazz));
		tabHost.addTab(tabSpec);
		a.notifyChanged();
	}

	@Override
	public final int getCount() {
		return tabs.size();
	}

	@Override
	public final void b(int position) {
		TabWidget widget = tabHost.getTabWidget();
		int oldFocusability = widget.getDescendantFocusability();
		// Descendant focus is blocked while the tab changes, so the tab widget's children do not
		// take focus; the earlier setting is restored right after.
		widget.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
		tabHost.setCurrentTab(position);
		widget.setDescendantFocusability(oldFocusability);
	}

	@Override
	public final void onTabChanged(String tag) {
		// Tab changes are passed on to TabHostActivity.syncPagerToTab with the owning activity.
		TabHostActivity.syncPagerToTab(owner);
	}

}
