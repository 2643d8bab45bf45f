// Stand-in for the Android support library class PagerAdapter (as the app's minifier left it).
package android.support.v4.view;

import android.database.DataSetObservable;
import android.view.View;
import android.view.ViewGroup;

public abstract class PagerAdapter {

  /** Observers (the ViewPager) are told of new pages through notifyChanged. */
  public final DataSetObservable a = new DataSetObservable();

  public abstract int getCount();

  /** Makes the page at the position and puts its view into the container (now or later). */
  public abstract Object instantiateItem(ViewGroup container, int position);

  public abstract boolean isViewFromObject(View view, Object object);

  /** Destroys a page. */
  public void b(View container, Object object) {
  }
}
