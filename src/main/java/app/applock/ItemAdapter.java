/*
 * Adapts a list of BaseDialog items for a settings list.
 */
package app.applock;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * The items of a settings list; each item is its own view.
 */
public final class ItemAdapter extends BaseAdapter {

  private final List<BaseDialog> items;

  public ItemAdapter(List<BaseDialog> items) {
    this.items = items;
  }

  @Override
  public int getCount() {
    return items.size();
  }

  @Override
  public BaseDialog getItem(int position) {
    return items.get(position);
  }

  @Override
  public long getItemId(int position) {
    // The id comes from the item itself, not from its position.
    return items.get(position).getId();
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    // convertView is ignored, so each position always returns its own item as the row.
    return items.get(position);
  }
}
