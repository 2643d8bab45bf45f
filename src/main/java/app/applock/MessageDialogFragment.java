/*
 * Dialog fragment whose d() builds an AlertDialog with one fixed message and a single positive
 * button with no listener, so pressing it just dismisses the dialog.
 */
package app.applock;

import android.app.AlertDialog;
import android.app.Dialog;
import android.support.v4.app.d;

public final class MessageDialogFragment extends d {

  public static MessageDialogFragment newInstance() {
    return new MessageDialogFragment();
  }
  
  @Override
  public final Dialog d() {
    return new AlertDialog.Builder(C).setMessage(com.evencomfortcousin.band.R.string.eqbatoghxc)
        .setPositiveButton(com.playhaven.android.R.string.playhaven_request_event, null).create();
  }
}
