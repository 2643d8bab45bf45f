// Stand-in for the Android support library class ViewPager (as the app's minifier left it): shows the current page only.
package android.support.v4.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class ViewPager extends FrameLayout {

  private PagerAdapter adapter;
  private final List<Object> pages = new ArrayList<Object>();
  private int currentItem;
  private ba listener;

  private final DataSetObserver observer = new DataSetObserver() {
    @Override
    public void onChanged() {
      populate();
    }
  };

  public ViewPager(Context context) {
    super(context);
  }

  public ViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /** Creates every page of the adapter and follows it for new ones. */
  public void setAdapter(PagerAdapter adapter) {
    if (this.adapter != null)
      this.adapter.a.unregisterObserver(observer);
    this.adapter = adapter;
    pages.clear();
    currentItem = 0;
    if (adapter != null) {
      adapter.a.registerObserver(observer);
      populate();
    }
  }

  public void setOnPageChangeListener(ba listener) {
    this.listener = listener;
  }

  /** Shows the page; the listener hears of it only when the page changes. */
  public void setCurrentItem(int item) {
    if (adapter != null && adapter.getCount() > 0)
      item = Math.max(0, Math.min(item, adapter.getCount() - 1));
    if (item == currentItem)
      return;
    currentItem = item;
    updateVisibility();
    if (listener != null)
      listener.b(item);
  }

  public int getCurrentItem() {
    return currentItem;
  }

  private void populate() {
    for (int position = pages.size(); position < adapter.getCount(); position++)
      pages.add(adapter.instantiateItem(this, position));
    updateVisibility();
  }

  private void updateVisibility() {
    for (int i = 0; i < getChildCount(); i++)
      updateVisibility(getChildAt(i));
  }

  private void updateVisibility(View child) {
    if (adapter == null)
      return;
    for (int position = 0; position < pages.size(); position++) {
      if (adapter.isViewFromObject(child, pages.get(position))) {
        child.setVisibility(position == currentItem ? View.VISIBLE : View.GONE);
        return;
      }
    }
  }

  /** Page views may arrive after their page was made (fragment views do). */
  @Override
  public void onViewAdded(View child) {
    super.onViewAdded(child);
    updateVisibility(child);
  }
}
