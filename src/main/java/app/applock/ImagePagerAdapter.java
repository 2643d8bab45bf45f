/*
 * Feeds the intro pages of IntroActivity to a ViewPager. The page count is the length of the
 * owner's pages array, and each page is a freshly inflated layout showing that page's imageRes.
 * The inflated layout itself is returned as the page key, which is why isViewFromObject compares
 * by identity and b removes the object directly as a view.
 */
package app.applock;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.evencomfortcousin.band.R;

final class ImagePagerAdapter extends PagerAdapter
{
  private Context context;

  final IntroActivity owner;
  public ImagePagerAdapter(IntroActivity activity, Context context)
  {
    owner = activity;
    this.context = context;
  }

  @Override
  public final Object instantiateItem(ViewGroup container, int position)
  {
    IntroActivity.LOG.info("==> instantiateItem, position=" + position);

    // Inflated without a parent so it can be added to the pager next; position indexes owner.pages
    // directly, so it must stay below getCount().
    RelativeLayout layout = (RelativeLayout)LayoutInflater.from(context).inflate(R.layout.jyjvlfybpu, null);
    ((ImageView)layout.findViewById(R.id.lawjftwfjc)).setImageResource(owner.pages[position].imageRes);
    ((ViewPager)container).addView(layout, 0);
    return layout;
  }

  @Override
  public final boolean isViewFromObject(View view, Object object)
  {
    return view == object;
  }

  @Override
  public final int getCount()
  {
    return owner.pages.length;
  }

  /**
   * Undoes instantiateItem by taking the page's layout out of the pager container.
   */
  @Override
  public final void b(View view, Object object)
  {
    ((ViewPager)view).removeView((View)object);
  }
}
