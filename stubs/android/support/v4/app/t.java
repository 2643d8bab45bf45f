// Stand-in for the Android support library class FragmentPagerAdapter (renamed t, as the app's minifier left it).
package android.support.v4.app;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

public abstract class t extends PagerAdapter {

  private final FragmentManager manager;

  public t(FragmentManager manager) {
    this.manager = manager;
  }

  /** The fragment for a page; called only when no fragment has the page's tag yet. */
  public abstract Fragment getItem(int position);

  /** Finds the page's fragment by its tag, or adds getItem(position) into the pager under that tag. */
  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    String tag = "android:switcher:" + container.getId() + ":" + position;
    Fragment fragment = manager.a(tag);
    if (fragment == null) {
      fragment = getItem(position);
      manager.platform.beginTransaction().add(container.getId(), fragment, tag).commit();
    }
    return fragment;
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    return view != null && ((android.app.Fragment) object).getView() == view;
  }
}
