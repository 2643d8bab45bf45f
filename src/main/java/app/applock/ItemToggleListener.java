/*
 * Handles taps on app picker rows by flipping the row's flag in the host's checked array and its
 * checkbox, keeping the host's checkedCount moving with each flip.
 */
package app.applock;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;

import com.evencomfortcousin.band.R;

final class ItemToggleListener implements AdapterView.OnItemClickListener {

	final AppPickerActivity host;

	ItemToggleListener(AppPickerActivity activity) {
		host = activity;
	}

	@Override
	public final void onItemClick(AdapterView parent, View v, int pos, long id) {
		CheckBox checkBox = (CheckBox)v.findViewById(R.id.vchibijdew);
		// A row whose layout has no checkbox ignores the tap and changes nothing.
		if(checkBox != null) {
			int max;
			if(this.host.checked[pos] == false) {
				// A limit of zero or less means no cap; with a limit of 5 and 5 checked, a sixth
				// tap shows the dialog and leaves the flag and count unchanged.
				max = this.host.limits.getLimit();
				// without pro, selecting more than the limit offers the upgrade instead
				if(max > 0 && this.host.checkedCount >= max && LocaleHelper.isPro() == false) {
					UpgradeLimitDialog.newInstance(max).a(this.host.e(), "upgradeToProDialog");
					return;
				}
				this.host.checkedCount++;
			} else this.host.checkedCount--;
			this.host.checked[pos] = !this.host.checked[pos];
			checkBox.toggle();
			AppPickerActivity.refreshItem(this.host, pos);
		}
	}
}
