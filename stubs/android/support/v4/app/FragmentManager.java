// Stand-in for the Android support library class FragmentManager (as the app's minifier left it); wraps the platform one.
package android.support.v4.app;

public class FragmentManager {

  final android.app.FragmentManager platform;

  FragmentManager(android.app.FragmentManager platform) {
    this.platform = platform;
  }

  /** Finds a fragment by tag, among fragments whose transaction has run. */
  public Fragment a(String tag) {
    android.app.Fragment fragment = platform.findFragmentByTag(tag);
    return fragment instanceof Fragment ? (Fragment) fragment : null;
  }

  /** Begins a transaction. */
  public x a() {
    return new x(platform.beginTransaction());
  }
}
