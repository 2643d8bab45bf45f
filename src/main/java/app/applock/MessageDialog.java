/*
 * Dialog fragment whose d builds a plain AlertDialog with one fixed message and a single positive
 * button. That button has no listener, so pressing it just closes the dialog.
 */
package app.applock;

import android.app.AlertDialog;
import android.app.Dialog;
import android.support.v4.app.d;

public final class MessageDialog extends d {

    public static MessageDialog newInstance() {
	return new MessageDialog();
    }

    @Override
    public final Dialog d() {
	return (new AlertDialog.Builder(C))
		.setMessage(com.evencomfortcousin.band.R.string.vfvcemhycq)
		.setPositiveButton(com.playhaven.android.R.string.playhaven_request_event, null)
		.create();
    }
}
