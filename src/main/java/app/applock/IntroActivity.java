/*
 * Intro screen with a pager of image pages, a row of indicator dots, a title and close and skip
 * buttons. The current page index lives in selectedStyle. It is read from preferences on a fresh
 * start and from the saved state after recreation, and it is written back in onSaveInstanceState.
 * The static helpers take the activity as an argument and update the dots and the title for a
 * given position. Analytics hooks are paired with onResume and onPause.
 */
package app.applock;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evencomfortcousin.band.R;
import com.umeng.analytics.MobclickAgent;

public class IntroActivity extends BaseActivity
{
  static Logger LOG = new Logger(IntroActivity.class.getSimpleName());
  /**
   * One dot per page, filled in onCreate; a dot's index matches its page position.
   */
  ImageView[] indicators;
  /**
   * Pages in display order; the array's length fixes the number of dots and the valid positions.
   */
  IntroPage[] pages = { new IntroPage(R.drawable.pnlairaekq, R.string.ppjltagtwk), new IntroPage(R.drawable.dmhkytkenw, R.string.ggsnauvmsx) };
  private ImagePagerAdapter adapter;
  private ViewPager pager;
  /**
   * Index of the current page, kept across recreation under the key SelectedStyle.
   */
  int selectedStyle;
  TextView titleView;

  @Override
  protected void onResume()
  {
    super.onResume();
    MobclickAgent.onResume(this);
  }

  @Override
  protected void onPause()
  {
    super.onPause();
    MobclickAgent.onPause(this);
  }

  // highlights the page indicator at the given position
  static void highlightIndicator(IntroActivity activity, int position)
  {
    // Every dot is reset to the unselected image first, so exactly one ends highlighted; position
    // must be below pages.length or the array access throws.
    for (ImageView indicator : activity.indicators)
      indicator.setImageResource(R.drawable.qbgqjsumwl);
    activity.indicators[position].setImageResource(R.drawable.pzbhketnby);
  }

  static void showPageTitle(IntroActivity activity, int position)
  {
    // position must be a valid page index, since it indexes pages directly.
    activity.titleView.setText(activity.pages[position].textRes);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    int i = 0;
    super.onCreate(savedInstanceState);
    // requestWindowFeature must come before setContentView, or the framework throws.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.nabcopiazi);
    // A null bundle means a fresh start, so the stored preference decides; after recreation the
    // saved value wins.
    if (savedInstanceState == null)
      this.selectedStyle = PrefUtils.getSelectedStyle(this);
    else
      this.selectedStyle = savedInstanceState.getInt("SelectedStyle");
    ImageButton closeButton = (ImageButton)findViewById(R.id.wmihutgzcs);
    closeButton.setImageResource(R.drawable.ixnpafouod);
    closeButton.setOnClickListener(new IntroCloseClickListener(this));
    ((TextView)findViewById(R.id.cgcvgzjmec)).setText(R.string.kfhqinscgn);
    this.pager = ((ViewPager)findViewById(R.id.gvmeersxcx));
    this.adapter = new ImagePagerAdapter(this, this);
    this.pager.setAdapter(this.adapter);
    this.pager.setOnPageChangeListener(new PageChangeListener(this, (byte)0));
    this.titleView = ((TextView)findViewById(R.id.dqevanopkk));
    ((Button)findViewById(R.id.bmuquxrfqh)).setOnClickListener(new SkipClickListener(this));
    LinearLayout indicatorLayout = (LinearLayout)findViewById(R.id.hchgyfuouo);
    this.indicators = new ImageView[this.pages.length];
    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    // The dots are created in code, so their count follows pages.length, and the dot at
    // selectedStyle starts highlighted.
    for (; i < this.pages.length; i++)
    {
      ImageView indicator = new ImageView(this);
      indicator.setLayoutParams(layoutParams);
      if (i == this.selectedStyle)
        indicator.setImageResource(R.drawable.pzbhketnby);
      else
        indicator.setImageResource(R.drawable.qbgqjsumwl);
      indicatorLayout.addView(indicator);
      this.indicators[i] = indicator;
    }
    // Example: with selectedStyle 1, the second dot is already highlighted and the pager opens on
    // the second page; with 0 it stays on the first.
    this.pager.setCurrentItem(this.selectedStyle);
  }

  @Override
  protected void onSaveInstanceState(Bundle outState)
  {
    super.onSaveInstanceState(outState);
    // Saved under the same key that onCreate reads back.
    outState.putInt("SelectedStyle", this.selectedStyle);
  }
}
