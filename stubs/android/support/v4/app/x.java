// Stand-in for the Android support library class FragmentTransaction (renamed x, as the app's minifier left it).
package android.support.v4.app;

import android.app.FragmentTransaction;

public class x {

  private final FragmentTransaction transaction;

  x(FragmentTransaction transaction) {
    this.transaction = transaction;
  }

  /** Puts the fragment into the container view, replacing what is there. */
  public x b(int containerId, Fragment fragment, String tag) {
    transaction.replace(containerId, fragment, tag);
    return this;
  }

  /** Commits; the transaction runs later on the main thread. */
  public int a() {
    return transaction.commit();
  }
}
