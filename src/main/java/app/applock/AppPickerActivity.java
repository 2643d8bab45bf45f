/*
 * Queries every launcher activity and drops the ones already locked, comparing keys built by
 * buildComponentKey on both sides, as well as this app's own activities. The remaining rows are
 * then sorted. componentKeys and checked are index-aligned with the sorted rows, and the adapter,
 * the ItemToggleListener and refreshItem work on them through these package-visible fields. OK
 * walks checked in row order.
 */
package app.applock;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.support.v4.app.h;
import android.view.View;
import android.widget.ListView;

import com.evencomfortcousin.band.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists the launchable activities not locked yet, sorted by TextSegmentUtil.joinSegments(label), each
 * with a check box. OK returns the checked component keys under "IntentSelectedApp".
 */
public class AppPickerActivity extends h
{
  /** The free limit counts the apps locked already, so checkedCount starts at their number. */
  static final class Limits
  {
    private final int limit;

    Limits(int limit)
    {
      this.limit = limit;
    }

    int getLimit()
    {
      return this.limit;
    }
  }

  /**
   * checked[i], componentKeys[i] and the adapter's row i all describe the same app.
   */
  boolean[] checked;
  int checkedCount;
  Limits limits;
  private final List<String> componentKeys = new ArrayList<String>();
  private SelectableAppAdapter adapter;

  @Override
  public void onCreate(Bundle bundle)
  {
    super.onCreate(bundle);
    setContentView(R.layout.app_picker);

    // Locked apps are turned into the same key format as the launcher entries, so contains
    // compares like with like.
    List locked = IconProvider.getInstance(this).getLockedApps();
    List<String> lockedKeys = new ArrayList<String>();
    for (Object app : locked)
    {
      lockedKeys.add(IconProvider.buildComponentKey(((LockedApp)app).getPackageName(), ((LockedApp)app).getActivityName()));
    }

    PackageManager pm = getPackageManager();
    Intent launcher = new Intent(Intent.ACTION_MAIN);
    launcher.addCategory(Intent.CATEGORY_LAUNCHER);
    final List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
    // Gives one entry per launcher activity, so an app with two launcher activities appears as two
    // rows.
    for (ResolveInfo info : pm.queryIntentActivities(launcher, 0))
    {
      String key = IconProvider.buildComponentKey(info.activityInfo.packageName, info.activityInfo.name);
      // the app's own screens are never locked, so they are not offered
      if (lockedKeys.contains(key) || info.activityInfo.packageName.equals(getPackageName()))
      {
        continue;
      }
      String label = info.loadLabel(pm).toString();
      Map<String, Object> row = new HashMap<String, Object>();
      row.put("key", key);
      row.put("label", label);
      // The sort key is computed once per row here, not again on each comparison during the sort.
      row.put("sortKey", TextSegmentUtil.joinSegments(label));
      row.put("icon", info.loadIcon(pm));
      rows.add(row);
    }
    Collections.sort(rows, new Comparator<Map<String, Object>>()
    {
      @Override
      public int compare(Map<String, Object> a, Map<String, Object> b)
      {
        // Case is ignored, so "apple" sorts before "Banana". Collections.sort is stable, so equal
        // keys keep the launcher's order.
        return String.CASE_INSENSITIVE_ORDER.compare((String)a.get("sortKey"), (String)b.get("sortKey"));
      }
    });
    // componentKeys is filled after sorting; filling it before the sort would pair keys with the
    // wrong rows.
    for (Map<String, Object> row : rows)
    {
      this.componentKeys.add((String)row.get("key"));
    }

    // Every row starts unchecked.
    this.checked = new boolean[rows.size()];
    this.checkedCount = locked.size();
    // The limit is read from the free_app_limit integer resource.
    this.limits = new Limits(getResources().getInteger(R.integer.free_app_limit));

    ListView list = (ListView)findViewById(R.id.app_picker_list);
    this.adapter = new SelectableAppAdapter(this, rows);
    list.setAdapter(this.adapter);
    list.setOnItemClickListener(new ItemToggleListener(this));

    findViewById(R.id.app_picker_ok).setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        ArrayList<String> selected = new ArrayList<String>();
        // The result follows the sorted list order, not the order in which boxes were checked.
        for (int i = 0; i < checked.length; i++)
        {
          if (checked[i])
          {
            selected.add(componentKeys.get(i));
          }
        }
        // Even with nothing checked, the result is RESULT_OK with an empty list.
        setResult(Activity.RESULT_OK, new Intent().putStringArrayListExtra("IntentSelectedApp", selected));
        finish();
      }
    });
    findViewById(R.id.app_picker_cancel).setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        // Cancel sends back no data intent.
        setResult(Activity.RESULT_CANCELED);
        finish();
      }
    });
  }

  // The row's check box shows host.checked[pos] when the adapter binds it again.
  static void refreshItem(AppPickerActivity host, int pos)
  {
    // notifyDataSetChanged rebinds every visible row, not only the one at pos.
    host.adapter.notifyDataSetChanged();
  }
}
