/*
 * Builds a two-tab screen on a TabHost, puts one fragment in each tab's content area, and keeps
 * the label colours and the activity's remembered tab index in step. a() inflates the layout, adds
 * both tabs and commits the fragment transaction. c() needs the tabHost that a() set: it restores
 * the activity's stored tab and registers the listener. After that, each tab switch recolours the
 * labels and reports the new index back to the hosting MainActivity.
 */
package app.applock;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.x;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.evencomfortcousin.band.R;

public class LockTabsFragment extends Fragment implements TabHost.OnTabChangeListener {

	private TabHost tabHost;
	private int currentTab;
	private TabWidget tabWidget;

	/**
	 * Inflates an indicator view and sets its label from the string resource, then points the tab
	 * at the content view with the given id. Only the two known content ids get their own
	 * background; any other id keeps the inflated default.
	 */
	private TabHost.TabSpec createTabSpec(String tag, int id, int resId) {
		ViewGroup tv = (ViewGroup)LayoutInflater.from(C).inflate(com.evencomfortcousin.band.R.layout.uslfhmofui, tabWidget, false);
		if(id == com.evencomfortcousin.band.R.id.pmnppsgiqb) {
			tv.setBackgroundResource(com.evencomfortcousin.band.R.drawable.sbvnaamszc);
		} else if(id == com.evencomfortcousin.band.R.id.wogpztcawg) {
			tv.setBackgroundResource(com.evencomfortcousin.band.R.drawable.vqjywysckh);
		}
		((TextView)tv.findViewById(com.evencomfortcousin.band.R.id.vtibgkklgy)).setText(resId);
		TabHost.TabSpec ts = tabHost.newTabSpec(tag);
		ts.setIndicator(tv);
		ts.setContent(id);
		return ts;
	}

	// greys out every tab label, highlights the selected one and reports it to the activity
	private void updateTabColors() {
		int labelId;
		this.currentTab = tabHost.getCurrentTab();
		for (int i = 0; i < tabWidget.getChildCount(); i++) {
			// labelId is read from the view just found, so it equals the label's own id and the
			// next lookup returns that same TextView.
			labelId = ((tabWidget.getChildAt(i)).findViewById(com.evencomfortcousin.band.R.id.vtibgkklgy)).getId();
			((TextView)tabWidget.getChildAt(i).findViewById(labelId)).setTextColor(-8421505);
		}
		// currentTab must index an existing child of the widget, which holds because it comes from
		// the TabHost itself.
		int selectedLabelId = (tabWidget.getChildAt(currentTab)).findViewById(com.evencomfortcousin.band.R.id.vtibgkklgy).getId();
		((TextView) tabWidget.getChildAt(currentTab).findViewById(selectedLabelId)).setTextColor(k().getColor(com.evencomfortcousin.band.R.color.urtbcwgzpr));
		((MainActivity)C).setCurrentTab(currentTab);
	}

	@Override
	public final View a(LayoutInflater inflater, ViewGroup group) {
		View view = inflater.inflate(com.evencomfortcousin.band.R.layout.zniznjzpte, group, false);
		tabHost = (TabHost)view.findViewById(android.R.id.tabhost);
		tabHost.setup();
		tabWidget = tabHost.getTabWidget();
		tabHost.addTab(createTabSpec("appLock", com.evencomfortcousin.band.R.id.pmnppsgiqb, com.evencomfortcousin.band.R.string.jjdouggtct));
		tabHost.addTab(createTabSpec("systemLock", com.evencomfortcousin.band.R.id.wogpztcawg, com.evencomfortcousin.band.R.string.bukaqrotiw));

		// Each fragment is tagged with its tab's tag, so getAppLockFragment can look the first one
		// up by "appLock" once the transaction is committed.
		x transaction = B.a();
		transaction.b(com.evencomfortcousin.band.R.id.pmnppsgiqb, new LockedAppsFragment(), "appLock");
		transaction.b(com.evencomfortcousin.band.R.id.wogpztcawg, new DeviceAdminFragment(), "systemLock");
		transaction.a();
		return view;
	}

	public final Fragment getAppLockFragment() {
		return B.a("appLock");
	}

	@Override
	public final void c(Bundle sis) {
		super.c(sis);
		tabHost.setOnTabChangedListener(this);
		// The stored index is applied before the first colouring, so a rebuilt screen reopens on
		// the tab last reported through setCurrentTab.
		this.currentTab = ((MainActivity)C).getCurrentTab();
		tabHost.setCurrentTab(currentTab);
		updateTabColors();
	}

	@Override
	public void onTabChanged(String tabId) {
		updateTabColors();
	}

	/**
	 * Each call returns a new AltResourceIds instance.
	 */
	public static IconResourceSet tabIcons() {
		return new AltResourceIds();
	}
}
