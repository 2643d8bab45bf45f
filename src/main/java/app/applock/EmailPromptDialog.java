/*
 * Dialog fragment that shows an email address with a resend button, plus a code area and a
 * positive button that stay hidden until needed. withEmail stores the address in a Bundle under
 * emailAddress and passes the Bundle to e. d builds a themed AlertDialog from a layout, with a
 * positive and a negative button. s reads the address back from q_2, attaches EmailButtonListener
 * and CodeCheckClickListener, and picks the starting state from LockActivity's sent-code count.
 * updateButtons later moves an existing dialog into the sent state.
 */
package app.applock;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.d;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public final class EmailPromptDialog extends d {
    public static EmailPromptDialog withEmail(String email) {
    EmailPromptDialog dialog = new EmailPromptDialog();
    Bundle bundle = new Bundle();
    bundle.putString("emailAddress", email);
    dialog.e(bundle);
    return dialog;
}

    /**
     * Switches to the state after a code was sent: the resend label is set, the extra view and
     * positive button are shown, and focus moves to the input view. A false codeSent changes nothing.
     */
    public final void updateButtons(boolean codeSent) {
    AlertDialog alertdialog = (AlertDialog) f;
    if (codeSent) {
        ((Button) alertdialog.findViewById(com.evencomfortcousin.band.R.id.bmscevuwbq)).setText(com.evencomfortcousin.band.R.string.eugjvqjqlr);
        alertdialog.findViewById(com.evencomfortcousin.band.R.id.xxakvwooct).setVisibility(View.VISIBLE);
        alertdialog.findViewById(com.evencomfortcousin.band.R.id.tcngsmdbwb).requestFocus();
        alertdialog.getButton(DialogInterface.BUTTON_POSITIVE).setVisibility(View.VISIBLE);
    }
}

    @Override
    public final Dialog d() {
    // The layout is inflated with a null parent, so its root's layout params are dropped. setView
    // with zero spacing on all four sides places it flush in the dialog.
    View view = LayoutInflater.from(C).inflate(com.evencomfortcousin.band.R.layout.dbzftmspmp, null);
    // Only the dialog is themed: the view above was inflated from C, not from this wrapper, so it
    // does not pick up this theme.
    Context context = new ContextThemeWrapper(C, com.evencomfortcousin.band.R.style.Theme_Dark_Locking_Dialog);
    // The negative button has no listener, so it just closes the dialog. s later sets a
    // View.OnClickListener directly on the positive Button, which takes over from
    // CodeCheckDialogListener and from the automatic dismiss on click.
    AlertDialog alertdialog = (new android.app.AlertDialog.Builder(context)).setPositiveButton(com.playhaven.android.R.string.playhaven_request_event, new CodeCheckDialogListener(this)).setNegativeButton(com.evencomfortcousin.band.R.string.umvmocfkxi, null).setTitle(com.evencomfortcousin.band.R.string.idocpbubhc).create();
    alertdialog.setView(view, 0, 0, 0, 0);
    return alertdialog;
}

    @Override
    public final void s() {
    super.s();
    final AlertDialog alertdialog = (AlertDialog) f;
    ((TextView) alertdialog.findViewById(com.evencomfortcousin.band.R.id.iomytceiip)).setText(q_2.getString("emailAddress"));
    final Button buttonResend = (Button) alertdialog.findViewById(com.evencomfortcousin.band.R.id.bmscevuwbq);
    buttonResend.setOnClickListener(new EmailButtonListener(this));
    final Button OKButton = alertdialog.getButton(DialogInterface.BUTTON_POSITIVE);
    OKButton.setOnClickListener(new CodeCheckClickListener(this, alertdialog));
    // The cast requires C to be a LockActivity. A count of zero or less gives the first-time
    // state: the resend button gets its initial label, and the positive button and the extra view
    // are hidden. Any higher count applies the same state that updateButtons(true) sets.
    if (((LockActivity)EmailPromptDialog.this.C).getSentCodeCount() <= 0) {
        buttonResend.setText(com.evencomfortcousin.band.R.string.wycyuyhmzo);
        OKButton.setVisibility(View.GONE);
        alertdialog.findViewById(com.evencomfortcousin.band.R.id.xxakvwooct).setVisibility(View.GONE);
    } else {
        buttonResend.setText(com.evencomfortcousin.band.R.string.eugjvqjqlr);
        OKButton.setVisibility(View.VISIBLE);
        alertdialog.findViewById(com.evencomfortcousin.band.R.id.xxakvwooct).setVisibility(View.VISIBLE);
        alertdialog.findViewById(com.evencomfortcousin.band.R.id.tcngsmdbwb).requestFocus();
    }
}
}
