/*
 * Caches the icon, name and checkbox views of one app row, along with the SelectableAppAdapter it
 * belongs to.
 */
package app.applock;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

final class AppItemHolder
{
  ImageView icon;
  TextView name;
  CheckBox checkBox;
  final SelectableAppAdapter owner;

  AppItemHolder(SelectableAppAdapter adapter)
  {
    this.owner = adapter;
  }
}
