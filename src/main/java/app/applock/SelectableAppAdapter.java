/*
 * Binds picker rows from maps with "label" and "icon" keys, and sets each row's check box from the
 * host's checked array by position, so the boxes follow that array on every redraw.
 */
package app.applock;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.SimpleAdapter;

import com.evencomfortcousin.band.R;

import java.util.List;
import java.util.Map;

/**
 * The picker's rows: label and icon bound by SpecialViewBinder, the check box from the host's checked[].
 */
final class SelectableAppAdapter extends SimpleAdapter
{
  final AppPickerActivity host;

  SelectableAppAdapter(AppPickerActivity host, List<Map<String, Object>> rows)
  {
    super(host, rows, R.layout.app_picker_item, new String[] { "label", "icon" }, new int[] { R.id.tgknnycxkg, R.id.wwxihiqbse });
    this.host = host;
    setViewBinder(new SpecialViewBinder(host));
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    View view = super.getView(position, convertView, parent);
    // A recycled row keeps its holder in the tag, so the check box is looked up only once per row
    // view.
    AppItemHolder holder = (AppItemHolder)view.getTag();
    if (holder == null)
    {
      holder = new AppItemHolder(this);
      holder.checkBox = (CheckBox)view.findViewById(R.id.vchibijdew);
      view.setTag(holder);
    }
    // Set on every call because a recycled row still shows the previous position's state; checked
    // needs an entry for each row.
    holder.checkBox.setChecked(this.host.checked[position]);
    return view;
  }
}
