/*
 * Builds a multi-choice dialog from the component keys stored in its arguments and, on OK, narrows
 * the locked apps fragment's selection to the checked rows before removing them. The chosen array
 * is the state shared between the item clicks and the OK handler.
 */
package app.applock;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.d;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Lists the locked activities of one package, all checked; OK unlocks the checked ones. The
 * components come in the order of the fragment's selectedPositions, so item i is selectedPositions[i].
 */
public final class ActivityChoiceDialog extends d {

  /**
   * chosen[i] mirrors the check box of item i; it is allocated only while the dialog is built, so
   * OK always finds it in place.
   */
  private boolean[] chosen;

  public static ActivityChoiceDialog newInstance(ArrayList components) {
    ActivityChoiceDialog dialog = new ActivityChoiceDialog();
    Bundle args = new Bundle();
    args.putStringArrayList("components", components);
    dialog.e(args);
    return dialog;
  }

  @Override
  public final Dialog d() {
    ArrayList<String> components = q_2.getStringArrayList("components");
    String[] names = new String[components.size()];
    for (int i = 0; i < names.length; i++) {
      // The item text is whatever follows the first '/': "pkg/pkg.Main" shows "pkg.Main", and a
      // key without '/' gives indexOf -1, so +1 is 0 and the whole key is shown.
      names[i] = components.get(i).substring(components.get(i).indexOf('/') + 1);
    }
    chosen = new boolean[names.length];
    // The same array goes to setMultiChoiceItems, so the boxes on screen and the unlock set start
    // out the same.
    Arrays.fill(chosen, true);
    // The title comes from the first component only, so the list needs at least one entry.
    String title = IconProvider.getInstance(C).createLockedApps(components).get(0).label;
    return new AlertDialog.Builder(C).setTitle(title)
        .setMultiChoiceItems(names, chosen, new DialogInterface.OnMultiChoiceClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which, boolean isChecked) {
            chosen[which] = isChecked;
          }
        })
        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            unlockChosen();
          }
        })
        .setNegativeButton(android.R.string.cancel, null).create();
  }

  // The locked apps page is reached through MainActivity's tab fragment.
  private void unlockChosen() {
    LockTabsFragment tabs = (LockTabsFragment)((MainActivity)j()).getTabFragment();
    LockedAppsFragment fragment = tabs == null ? null : (LockedAppsFragment)tabs.getAppLockFragment();
    // Without the locked page or a selection there, OK does nothing.
    if (fragment == null || fragment.selectedPositions == null) {
      return;
    }
    ArrayList positions = new ArrayList();
    // Stops at the shorter list: with chosen {true,false,true} and selectedPositions [4,7,9],
    // positions becomes [4,9].
    for (int i = 0; i < chosen.length && i < fragment.selectedPositions.size(); i++) {
      if (chosen[i]) {
        positions.add(fragment.selectedPositions.get(i));
      }
    }
    // If every row is unchecked, the fragment's selection stays as it was and nothing is removed.
    if (positions.isEmpty()) {
      return;
    }
    // The selection is replaced first, so removeSelectedApps acts only on the checked rows.
    fragment.selectedPositions = positions;
    fragment.removeSelectedApps();
  }
}
