/*
 * Click handler that finishes the owning DelayActivity, closing that screen whenever the attached
 * view is tapped.
 */
package app.applock;

import android.view.View;

final class DelayCloseClickListener implements android.view.View.OnClickListener {
	
    final DelayActivity owner;

    DelayCloseClickListener(DelayActivity that) {
        owner = that;
    }

    @Override
    public final void onClick(View v) {
        owner.finish();
    }
}
