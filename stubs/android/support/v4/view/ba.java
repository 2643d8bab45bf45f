// Stand-in for the Android support library interface ViewPager.OnPageChangeListener (renamed ba, as the app's minifier left it).
package android.support.v4.view;

public interface ba {

  /** The page at this position became the current one. */
  void b(int position);
}
