// Stand-in for the Android support library class DialogFragment (renamed d, as the app's minifier left it).
package android.support.v4.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

public abstract class d extends Fragment {

  /** The dialog built by d(); made when the activity is created, shown while started. */
  public Dialog f;

  private boolean cancelable = true;
  private boolean dismissed;

  /** The dialog was dismissed (button, back, outside touch): remove this fragment too. */
  private final DialogInterface.OnDismissListener dismissListener = new DialogInterface.OnDismissListener() {
    @Override
    public void onDismiss(DialogInterface dialog) {
      if (dialog == f)
        dismiss(true);
    }
  };

  /** Builds the dialog. */
  public abstract Dialog d();

  /** Adds this fragment under the tag (no container); its dialog shows when the fragment starts. */
  public void a(FragmentManager manager, String tag) {
    dismissed = false;
    manager.platform.beginTransaction().add(this, tag).commit();
  }

  /** Dismisses the dialog and removes this fragment. */
  public void a() {
    dismiss(false);
  }

  /** The dialog is not cancelable. */
  public void b() {
    cancelable = false;
    if (f != null)
      f.setCancelable(false);
  }

  private void dismiss(boolean allowStateLoss) {
    if (dismissed)
      return;
    dismissed = true;
    if (f != null)
      f.dismiss();
    if (getFragmentManager() == null)
      return;
    android.app.FragmentTransaction transaction = getFragmentManager().beginTransaction().remove(this);
    if (allowStateLoss)
      transaction.commitAllowingStateLoss();
    else
      transaction.commit();
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    if (savedInstanceState != null)
      cancelable = savedInstanceState.getBoolean("android:cancelable", true);
    f = d();
    f.setOwnerActivity(getActivity());
    f.setCancelable(cancelable);
    f.setOnDismissListener(dismissListener);
    if (savedInstanceState != null) {
      Bundle dialogState = savedInstanceState.getBundle("android:savedDialogState");
      if (dialogState != null)
        f.onRestoreInstanceState(dialogState);
    }
    super.onActivityCreated(savedInstanceState);
  }

  @Override
  public void onStart() {
    super.onStart();
    if (f != null)
      f.show();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    if (f != null)
      outState.putBundle("android:savedDialogState", f.onSaveInstanceState());
    if (!cancelable)
      outState.putBoolean("android:cancelable", false);
  }

  @Override
  public void onStop() {
    super.onStop();
    if (f != null)
      f.hide();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    if (f != null) {
      // Dismissed with the view, not by the user: the fragment stays.
      f.setOnDismissListener(null);
      f.dismiss();
      f = null;
    }
  }
}
