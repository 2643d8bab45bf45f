/*
 * Lists the locked apps in a grid; the user adds apps through a picker and removes them through an
 * unlock dialog. The LockedApp list comes from IconProvider during setup and is kept in step with
 * it. Each add or remove updates IconProvider, the in-memory list and the grid adapter, then calls
 * the settings' lock-changed notice. selectedPositions holds list indexes chosen by
 * showUnlockDialog and is consumed by removeSelectedApps or unlockFirstApp; it survives recreation
 * through the saved bundle. Adding apps starts a chain of activity results: the picker (27), then
 * on the first add a device admin help screen (28), then a forced password setup (29).
 */
package app.applock;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class LockedAppsFragment extends Fragment
{
  private LockSettings settings;
  private AppListAdapter adapter;

  IconProvider lockManager;
  private static final Logger LOG = new Logger(LockedAppsFragment.class.getSimpleName());

  /**
   * Indexes in selectedPositions point into this list, so they go stale if the list changes
   * between selection and removal.
   */
  List lockedApps;
  ArrayList selectedPositions;

  // Selects every locked entry of the same package; several entries get a chooser, one gets a confirmation
  static void showUnlockDialog(LockedAppsFragment fragment, int position)
  {
    ArrayList positions;
    // Example: with entries A/x, B/y, A/z and position 2, the package is A, so positions becomes
    // [0, 2] and a chooser lists the two A components. A position past the end leaves positions
    // null.
    if (position < fragment.lockedApps.size())
    {
      String packageName = ((LockedApp)fragment.lockedApps.get(position)).getPackageName();
      positions = new ArrayList();
      for (int index = 0; index < fragment.lockedApps.size(); index++)
      {
        if (((LockedApp)fragment.lockedApps.get(index)).getPackageName().equals(packageName))
        {
          positions.add(Integer.valueOf(index));
        }
      }
    }
    else
    {
      positions = null;
    }
    fragment.selectedPositions = positions;

    // A null selection, like a single match, falls through to the confirmation dialog.
    if ((fragment.selectedPositions != null) && (fragment.selectedPositions.size() > 1))
    {
      ArrayList components = new ArrayList();
      Iterator iter = fragment.selectedPositions.iterator();
      while (iter.hasNext())
      {
        LockedApp app = (LockedApp)fragment.lockedApps.get(((Integer)iter.next()).intValue());
        components.add(IconProvider.buildComponentKey(app.getPackageName(), app.getActivityName()));
      }
      ActivityChoiceDialog.newInstance(components).a(fragment.B, "dialog");
      return;
    }
    UnlockConfirmDialog.newInstance().a(fragment.B, "dialog");
  }

  /**
   * Request code 27 is the one onActivityResult matches to read back the picked apps.
   */
  static void openAppPicker(LockedAppsFragment fragment)
  {
    fragment.startActivityForResult(new Intent(fragment.C, AppPickerActivity.class), 27);
  }

  @Override
  public final View a(LayoutInflater inflater, ViewGroup container)
  {
    return inflater.inflate(com.playhaven.android.R.layout.playhaven_exit, container, false);
  }

  public final void removeSelectedApps()
  {
    // Removing from the highest index down keeps the remaining indexes valid. With [0, 2] on a
    // three-item list, removing 0 first would shift the last item to index 1 and make remove(2)
    // fail. The sort is in place, so selectedPositions stays in descending order afterwards.
    Collections.sort(selectedPositions);
    Collections.reverse(selectedPositions);

    Iterator iter = selectedPositions.iterator();
    int i;
    while (iter.hasNext())
    {
      i = ((Integer)iter.next()).intValue();

      // Each entry is removed from IconProvider before it leaves the list, while index i still
      // refers to it.
      lockManager.removeApp(((LockedApp)this.lockedApps.get(i)).getPackageName(), ((LockedApp)this.lockedApps.get(i)).getActivityName());
      this.lockedApps.remove(i);
    }

    this.adapter.notifyDataSetChanged();
    this.settings.notifyLockChanged();
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    switch (requestCode)
    {
      case 27:
        if (resultCode == Activity.RESULT_OK)
        {
          // Each string is an app component chosen in the picker; the same list goes to
          // IconProvider both to store it and to build the new LockedApp entries.
          List<String> selectedApps = data.getExtras().getStringArrayList("IntentSelectedApp");
          for (String appComponent : selectedApps)
          {
            LOG.info("add locked app: " + appComponent);
          }

          if (!this.lockManager.addApps(selectedApps))
          {
            LOG.logError("AppHost add locked app failed");
          }
          else
          {
            startBackgroundLoad();

            List<LockedApp> addedApps = lockManager.createLockedApps(selectedApps);
            if ((addedApps != null) && (addedApps.size() > 0))
            {
              // The list can be null here if IconProvider returned none during setup.
              if (this.lockedApps == null)
              {
                this.lockedApps = new ArrayList();
              }
              for (LockedApp app : addedApps)
              {
                this.lockedApps.add(app);
              }
              this.adapter.notifyDataSetChanged();
              this.settings.notifyLockChanged();

              System.gc();
            }
          }

          // The flag is cleared before the admin check, so this prompt is offered at most once, on
          // the first OK picker result, even if adding failed.
          if (PrefUtils.getBoolean(this.settings.context, "FirstTimeAddApp", true))
          {
            PrefUtils.putBoolean(this.settings.context, "FirstTimeAddApp", false);
            if (!this.settings.isDeviceAdminEnabled())
            {

              Toast.makeText(C, com.evencomfortcousin.band.R.string.ickqizeazf, Toast.LENGTH_LONG).show();
              // Request code 28 resumes the flow below when the help screen returns.
              startActivityForResult(new Intent(C, DeviceAdminHelpActivity.class), 28);
            }
          }
        }

        break;

      case 28:
        if (resultCode == Activity.RESULT_OK)
        {
          // With admin granted but no password yet, the user is sent to set one, with
          // IntentKeyForceSet passed as true.
          if (!this.settings.isPasswordSet())
          {
            Intent intent = new Intent(C, PasswordSetupActivity.class);
            intent.putExtra("IntentKeyForceSet", true);
            intent.putExtra("IntentKeyDescription", b(com.evencomfortcousin.band.R.string.gtfrvdyafc));
            startActivityForResult(intent, 29);
          }
          else
          {
            this.settings.onPasswordChanged();
          }
        }
        else
        {
          // A declined admin step only shows a notice; nothing added earlier is undone.
          Toast.makeText(C, com.evencomfortcousin.band.R.string.tojffvbrfd, Toast.LENGTH_LONG).show();
        }
        break;

      case 29:
        // Any result from the password screen, including a cancel, triggers onPasswordChanged.
        this.settings.onPasswordChanged();
      default:

    }
  }

  private void startBackgroundLoad()
  {
    Thread thread = new Thread(new BackgroundLoader(this));
    // The minimum priority keeps the load from competing with the UI thread.
    thread.setPriority(Thread.MIN_PRIORITY);
    thread.start();
  }

  /**
   * Unlocks only the entry at the first selected index; the background load starts before that
   * entry is removed from the list.
   */
  public final void unlockFirstApp()
  {
    int i = ((Integer)selectedPositions.get(0)).intValue();

    lockManager.removeApp(((LockedApp)lockedApps.get(i)).getPackageName(), ((LockedApp)lockedApps.get(i)).getActivityName());
    startBackgroundLoad();

    lockedApps.remove(i);
    adapter.notifyDataSetChanged();
    settings.notifyLockChanged();
  }

  @Override
  public final void c(Bundle bundle)
  {
    super.c(bundle);

    settings = LockSettings.getInstance(C.getApplicationContext());
    lockManager = IconProvider.getInstance(C.getApplicationContext());

    GridView gridView = (GridView)R.findViewById(com.evencomfortcousin.band.R.id.gaotnpqigy);
    // If the grid is absent, no adapter or listeners are attached.
    if (gridView != null)
    {
      gridView.setEmptyView(R.findViewById(com.evencomfortcousin.band.R.id.juvtvutoym));
      this.adapter = new AppListAdapter(this, (byte)0);
      gridView.setAdapter(this.adapter);
      gridView.setOnItemLongClickListener(new AppLongClickListener(this));
      gridView.setOnItemClickListener(new ItemClickListener(this));
    }

    View addButton = R.findViewById(com.evencomfortcousin.band.R.id.vheqxkwhin);
    if (addButton != null)
    {
      addButton.setOnClickListener(new AddAppClickListener(this));
    }

    this.lockManager.load();
    // The fragment's list is replaced with whatever IconProvider returns, which may be null.
    this.lockedApps = this.lockManager.getLockedApps();

    if (this.lockedApps != null)
    {
    }

    this.adapter.notifyDataSetChanged();

    if (bundle != null)
    {
      // The restored selection lets a dialog shown before recreation still act on the same
      // entries; the key must match the one written in d.
      this.selectedPositions = bundle.getIntegerArrayList("bundleSelectedPosotions");
    }
  }

  @Override
  public final void d(Bundle bundle)
  {
    super.d(bundle);
    // Saved under the same misspelled key that c reads back.
    bundle.putIntegerArrayList("bundleSelectedPosotions", selectedPositions);
  }
}
