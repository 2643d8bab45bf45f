/*
 * Builds a settings screen with four lock-option toggles and, on API 8 or later, one
 * device-administrator toggle, each list backed by its own ItemAdapter. The four option toggles
 * share optionToggleListener and are told apart by the numbers 0 to 3 given to their
 * ToggleButtonView, while the admin toggle uses adminToggleListener. requestDeviceAdmin and
 * removeDeviceAdmin rely on devicePolicyManager and adminComponent, which c() sets only on API 8
 * or later. A granted admin request comes back through onActivityResult with code 27, which turns
 * the admin toggle on and shows the hint view.
 */
package app.applock;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.h;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.LinkedList;
import java.util.List;

/**
 * Lock options together with the device administration toggle.
 */
public class DeviceAdminFragment extends Fragment {

  static final Logger log;
  
  static {
    log = new Logger(DeviceAdminFragment.class.getSimpleName());
  }
  
  private SettingsListView adminList;
  
  private SettingsListView optionsList;

  /**
   * Stays null below API 8, since DevicePolicyManager only exists from that level; c() sets it
   * together with adminComponent.
   */
  DevicePolicyManager devicePolicyManager;
  
  ComponentName adminComponent;

  private StateListener optionToggleListener = new OptionToggleListener(this);
  
  private StateListener adminToggleListener = new ToggleCallbackAdapter(this);
  
  LockSettings settings;

  /**
   * Asks the user to activate this app as device administrator.
   */
  static void requestDeviceAdmin(DeviceAdminFragment fragment) {
    // Uses the platform's add-device-admin action and extras, attaching adminComponent and an
    // explanation string; request code 27 is the one onActivityResult checks.
    Intent intent = new Intent("android.app.action.ADD_DEVICE_ADMIN");
    intent.putExtra("android.app.extra.DEVICE_ADMIN", fragment.adminComponent);
    intent.putExtra("android.app.extra.ADD_EXPLANATION",
        fragment.getResources().getString(com.evencomfortcousin.band.R.string.gqrklfrpoo));
    fragment.startActivityForResult(intent, 27);
  }

  /**
   * Removes the device administrator and hides its hint.
   */
  static void removeDeviceAdmin(DeviceAdminFragment fragment) {
    fragment.devicePolicyManager.removeActiveAdmin(fragment.adminComponent);
    // The removal is a direct call with no activity result, so the hint is hidden here rather than
    // in onActivityResult.
    fragment.R.findViewById(com.evencomfortcousin.band.R.id.dizyetgmpn).setVisibility(View.GONE);
  }

  @Override
  public final View a(LayoutInflater inflater, ViewGroup container) {
    // Inflates without attaching to the container and returns the view for the caller to place.
    return inflater.inflate(com.evencomfortcousin.band.R.layout.lfxuvubpii, container, false);
  }

  @Override
  public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
    // Only a granted admin request (code 27 with RESULT_OK) is handled here; a cancelled request
    // or any other code goes to the superclass, and the toggle and hint stay as they were.
    if (requestCode == 27 && resultCode == Activity.RESULT_OK) {
      // The admin list holds a single item at index 0, the admin toggle built in c().
      ToggleButtonView view = (ToggleButtonView) adminList.getAdapter().getItem(0);
      view.setToggleButtonEnabled(true);
      R.findViewById(com.evencomfortcousin.band.R.id.dizyetgmpn).setVisibility(View.VISIBLE);
      // Then creates a MessageDialogFragment and passes it the tag "howToUninstallDialogFragment"
      // through a(B, ...).
      MessageDialogFragment.newInstance().a(B, "howToUninstallDialogFragment");
    } else {
      super.onActivityResult(requestCode, resultCode, data);
    }
  }
  
  @TargetApi(8)
  @Override
  public final void c(Bundle savedInstanceState) {
    super.c(savedInstanceState);
    settings = LockSettings.getInstance(C.getApplicationContext());
    if (Build.VERSION.SDK_INT >= 8) {
      devicePolicyManager = (DevicePolicyManager) C.getSystemService(Context.DEVICE_POLICY_SERVICE);
      adminComponent = new ComponentName(C, LockDeviceAdminReceiver.class);
    }
    
    final h context = C;
    View view = R;
    
    List<BaseDialog> optionItems = new LinkedList<BaseDialog>();
    ToggleButtonView lockSystem;
    // The first option reads isSystemLockEnabled on every version, but below API 11 it gets a
    // different title string.
    if (Build.VERSION.SDK_INT < 11) {
      lockSystem = new ToggleButtonView(context, 0, b(com.evencomfortcousin.band.R.string.hwprorrtgu), settings.isSystemLockEnabled());
    } else {
      lockSystem = new ToggleButtonView(context, 0, b(com.evencomfortcousin.band.R.string.arrxmyrjho), settings.isSystemLockEnabled());
    }
    lockSystem.setComment(b(com.evencomfortcousin.band.R.string.jvimxvrdvk));
    lockSystem.setToggleButtonClickListener(optionToggleListener);
    optionItems.add(lockSystem);
    
    // Unset preferences default differently: "LockAndroidMarket" starts off, while
    // "LockInstallApp" and "LockUninstallApp" start on.
    ToggleButtonView lockMarket = new ToggleButtonView(context, 1, b(com.evencomfortcousin.band.R.string.wqfnwegmil), PrefUtils.getBoolean(settings.context, "LockAndroidMarket", false));
    lockMarket.setComment(b(com.evencomfortcousin.band.R.string.pcheoyvkff));
    lockMarket.setToggleButtonClickListener(optionToggleListener);
    optionItems.add(lockMarket);
    
    ToggleButtonView lockInstall = new ToggleButtonView(context, 2, b(com.evencomfortcousin.band.R.string.kripxrxmem), PrefUtils.getBoolean(settings.context, "LockInstallApp", true));
    lockInstall.setComment(b(com.evencomfortcousin.band.R.string.owrerqwxjp));
    lockInstall.setToggleButtonClickListener(optionToggleListener);
    optionItems.add(lockInstall);
    
    ToggleButtonView lockUninstall = new ToggleButtonView(context, 3, b(com.evencomfortcousin.band.R.string.udhahelgpc), PrefUtils.getBoolean(settings.context, "LockUninstallApp", true));
    lockUninstall.setComment(b(com.evencomfortcousin.band.R.string.qbeaqvjpss));
    lockUninstall.setToggleButtonClickListener(optionToggleListener);
    optionItems.add(lockUninstall);
    
    optionsList = (SettingsListView) view.findViewById(com.evencomfortcousin.band.R.id.mljawowias);
    ItemAdapter optionsAdapter = new ItemAdapter(optionItems);
    // If the list view is absent from the layout, the adapter is built but never attached.
    if (optionsList != null)
      optionsList.setAdapter(optionsAdapter);
    
    if (Build.VERSION.SDK_INT >= 8) {
      List<BaseDialog> integrationItems = new LinkedList<BaseDialog>();
      // The live admin state is read and written to "DeviceAdminEnabled" each time this runs, so
      // the preference follows a grant or removal made outside this screen.
      boolean active = devicePolicyManager.isAdminActive(adminComponent);
      PrefUtils.putBoolean(context, "DeviceAdminEnabled", active);

      ToggleButtonView item = new ToggleButtonView(context, 0, b(com.evencomfortcousin.band.R.string.nvtetwiqcd), active);
      item.setComment(b(com.evencomfortcousin.band.R.string.goaxdcrjre));
      item.setToggleButtonClickListener(adminToggleListener);
      integrationItems.add(item);
      
      TextView hint = (TextView) view.findViewById(com.evencomfortcousin.band.R.id.dizyetgmpn);
      // The hint shows only while the app is an active admin; onActivityResult and
      // removeDeviceAdmin change it afterwards.
      hint.setVisibility(active ? View.VISIBLE : View.GONE);
      
      adminList = (SettingsListView) view.findViewById(com.evencomfortcousin.band.R.id.dbjojkhvxh);
      ItemAdapter adminAdapter = new ItemAdapter(integrationItems);
      if (adminList != null)
        adminList.setAdapter(adminAdapter);
    } else {
      // Below API 8 there is no admin support, so three views, including the admin list and the
      // hint, are hidden and the admin fields stay null.
      view.findViewById(com.evencomfortcousin.band.R.id.ghrabipyrb).setVisibility(View.GONE);
      view.findViewById(com.evencomfortcousin.band.R.id.dbjojkhvxh).setVisibility(View.GONE);
      view.findViewById(com.evencomfortcousin.band.R.id.dizyetgmpn).setVisibility(View.GONE);
    }
  }
}
