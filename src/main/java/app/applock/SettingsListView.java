package app.applock;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Shows all items of an ItemAdapter one under the other (the lists are short and sit in a
 * scroll view). Setting an adapter replaces the shown items.
 */
public class SettingsListView extends LinearLayout {

  private ItemAdapter adapter;

  public SettingsListView(Context context) {
    super(context);
    setOrientation(VERTICAL);
  }

  public SettingsListView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
  }

  public void setAdapter(ItemAdapter adapter) {
    this.adapter = adapter;
    removeAllViews();
    for (int i = 0; i < adapter.getCount(); i++) {
      View item = adapter.getView(i, null, this);
      if (item.getParent() instanceof ViewGroup)
        ((ViewGroup) item.getParent()).removeView(item);
      addView(item, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
  }

  public ItemAdapter getAdapter() {
    return adapter;
  }
}
