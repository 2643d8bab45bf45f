/*
 * Adapter that reads the fragment's lockedApps afresh on every call. Each row is inflated once and
 * then reused through a ViewHolder kept in its tag. Icons are requested from ImageLoader by
 * package and activity name each time a row is bound.
 */
package app.applock;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evencomfortcousin.band.R;

/**
 * The grid of the fragment's lockedApps: label and icon, the icon loaded by ImageLoader.
 */
final class AppListAdapter extends BaseAdapter
{
  final LockedAppsFragment outer;
  private final ImageLoader imageLoader;

  AppListAdapter(LockedAppsFragment fragment, byte unused)
  {
    this.outer = fragment;
    // ImageLoader is given the application context rather than the fragment's own.
    this.imageLoader = new ImageLoader(fragment.C.getApplicationContext());
  }

  @Override
  public final int getCount()
  {
    // A null list counts as empty, so the grid shows no rows until the fragment has its apps.
    return this.outer.lockedApps == null ? 0 : this.outer.lockedApps.size();
  }

  @Override
  public final Object getItem(int position)
  {
    return this.outer.lockedApps.get(position);
  }

  @Override
  public final long getItemId(int position)
  {
    return position;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    ViewHolder holder;
    // A recycled row already carries its ViewHolder in its tag, so findViewById runs only for
    // newly inflated rows.
    if (convertView == null)
    {
      convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.locked_app_item, parent, false);
      holder = new ViewHolder(this, (byte)0);
      holder.iconView = (ImageView)convertView.findViewById(R.id.locked_app_icon);
      holder.titleView = (TextView)convertView.findViewById(R.id.locked_app_label);
      convertView.setTag(holder);
    }
    else
    {
      holder = (ViewHolder)convertView.getTag();
    }
    LockedApp app = (LockedApp)getItem(position);
    holder.titleView.setText(app.label);
    // Called on every bind, including for reused rows, so a recycled row is asked for the icon of
    // its new app.
    this.imageLoader.display(holder.iconView, app.getPackageName(), app.getActivityName());
    return convertView;
  }
}
