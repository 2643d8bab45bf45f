// Stand-in for the Android support library class Fragment (as the app's minifier left it); built on the platform Fragment.
package android.support.v4.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment extends android.app.Fragment {

  /** The activity's fragment manager (the same object as C.b); set in onAttach. */
  public FragmentManager B;
  /** The activity; set in onAttach. */
  public h C;
  /** The root view made by a(LayoutInflater, ViewGroup); set in onCreateView. */
  public View R;
  /** The arguments. */
  public Bundle q_2;

  public static Fragment instantiate(Context context, String name, Bundle args) {
    return (Fragment) android.app.Fragment.instantiate(context, name, args);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    C = (h) getActivity();
    if (C.b == null)
      C.b = new FragmentManager(C.getFragmentManager());
    B = C.b;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    R = a(inflater, container);
    return R;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    c(savedInstanceState);
  }

  @Override
  public void onResume() {
    super.onResume();
    s();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    d(outState);
  }

  @Override
  public void setArguments(Bundle args) {
    super.setArguments(args);
    q_2 = args;
  }

  /** Makes the fragment's view; none by default. */
  public View a(LayoutInflater inflater, ViewGroup container) {
    return null;
  }

  /** The activity has been created and R is in place. */
  public void c(Bundle savedInstanceState) {
  }

  /** Saves state. */
  public void d(Bundle outState) {
  }

  /** Resumed. */
  public void s() {
  }

  public final String b(int resId) {
    return getString(resId);
  }

  public final Resources k() {
    return getResources();
  }

  public final h j() {
    return (h) getActivity();
  }

  public void e(Bundle args) {
    setArguments(args);
  }

  public void a(Intent intent) {
    startActivity(intent);
  }

  public void a(Intent intent, int requestCode) {
    startActivityForResult(intent, requestCode);
  }
}
