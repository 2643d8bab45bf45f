/*
 * Builds the lock-delay list from DELAY_MINUTES, with one titled item per entry. The item whose
 * minutes match the stored "DelayTime" is checked. A DelayChangeListener handles clicks on the
 * items, and the close button finishes the activity.
 */
package app.applock;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import com.evencomfortcousin.band.R;

import java.util.LinkedList;
import java.util.List;

/**
 * Chooses the delay before apps lock again: a click stores the minutes of the item as
 * "DelayTime" (DelayChangeListener) and closes the screen.
 */
public class DelayActivity extends BaseActivity {

  /**
   * Each position here matches a list item's position, and minutesAt() maps an index back to its
   * minutes.
   */
  static final int[] DELAY_MINUTES = { 1, 3, 5, 10, 15, 30 };

  LockSettings settings;
  DelayList delayList;

  /** The minutes of the list's item at index. */
  static int minutesAt(int index) {
    return DELAY_MINUTES[index];
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.settings_delay);
    settings = LockSettings.getInstance(this);
    // The default of 1 is DELAY_MINUTES[0]. A stored value missing from the array leaves checked
    // at 0, so the first item is marked. A stored 10 checks index 3.
    int current = PrefUtils.getInt(settings.context, "DelayTime", 1);
    List<BaseDialog> items = new LinkedList<BaseDialog>();
    SettingsItemClickListener listener = new DelayChangeListener(this);
    int checked = 0;
    for (int i = 0; i < DELAY_MINUTES.length; i++) {
      TitledDialog item = new TitledDialog(this, i, getString(R.string.settings_delay_minutes, DELAY_MINUTES[i]));
      item.setItemClickListener(listener);
      items.add(item);
      if (DELAY_MINUTES[i] == current)
        checked = i;
    }
    delayList = new DelayList(this);
    delayList.setAdapter(new ItemAdapter(items));
    // setChecked only records the index. refresh() must run after setAdapter, because it reads the
    // adapter's items to mark them.
    delayList.setChecked(checked);
    delayList.refresh();
    ((ViewGroup) findViewById(R.id.settings_list)).addView(delayList);
    findViewById(R.id.settings_close).setOnClickListener(new DelayCloseClickListener(this));
  }

  /** The delay items; the checked one is marked. */
  static final class DelayList extends SettingsListView {

    /**
     * -1 matches no index, so nothing is marked until setChecked runs.
     */
    private int checked = -1;

    DelayList(Context context) {
      super(context);
    }

    void setChecked(int index) {
      checked = index;
    }

    void refresh() {
      for (int i = 0; i < getAdapter().getCount(); i++) {
        BaseDialog item = getAdapter().getItem(i);
        item.setSelected(i == checked);
        // Passing null clears the mark left on an item that was checked before.
        item.setComment(i == checked ? getContext().getString(R.string.settings_checked) : null);
      }
    }
  }
}
