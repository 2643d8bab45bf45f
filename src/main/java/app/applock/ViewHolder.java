/*
 * Holds one list row's icon and title views, tied to an AppListAdapter. The byte parameter is
 * unused.
 */
package app.applock;

import android.widget.ImageView;
import android.widget.TextView;

final class ViewHolder {
	
	ImageView iconView;
	TextView titleView;
	
	final AppListAdapter owner;

	private ViewHolder(AppListAdapter that) {
		owner = that;
	}

	ViewHolder(AppListAdapter that, byte unused) {
		this(that);
	}
}
