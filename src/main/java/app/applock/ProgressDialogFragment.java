/*
 * A dialog fragment whose dialog is an indeterminate progress dialog with a fixed string message,
 * so no progress value is ever set on it.
 */
package app.applock;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.support.v4.app.DialogFragment;

public final class ProgressDialogFragment extends DialogFragment
{
  public static ProgressDialogFragment newInstance()
  {
    ProgressDialogFragment fragment = new ProgressDialogFragment();
    fragment.b();
    return fragment;
  }

  public final Dialog d()
  {
    ProgressDialog dialog = new ProgressDialog(C);
    dialog.setMessage(b(com.evencomfortcousin.band.R.string.dsaeabzqrb));
    dialog.setIndeterminate(true);
    return dialog;
  }
}
