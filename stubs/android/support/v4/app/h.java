// Stand-in for the Android support library class FragmentActivity (renamed h, as the app's minifier left it).
package android.support.v4.app;

import android.app.Activity;
import android.os.Bundle;

public class h extends Activity {

  /** The fragment manager; fragments attached to this activity hold the same object in their B. */
  public FragmentManager b;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Set before super.onCreate, which attaches restored fragments.
    if (b == null)
      b = new FragmentManager(getFragmentManager());
    super.onCreate(savedInstanceState);
  }

  public FragmentManager e() {
    return b;
  }
}
