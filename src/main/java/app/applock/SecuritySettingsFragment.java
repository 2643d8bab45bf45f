/*
 * Builds the security settings screen from three lists: a main list of lock, relock, delay and
 * notification items, a lock-options list whose items depend on getUnlockMode, and a
 * screen-options list. Each list's toggles and clickable items are wired to one of six listener
 * fields. Turning the lock on goes through tryToggleLock, which may first start setup (request 27)
 * or password entry (request 29); onActivityResult finishes that chain, and results 28 and 30
 * rebuild the lock-options and screen-options lists.
 */
package app.applock;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.h;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import java.util.LinkedList;
import java.util.List;

/**
 * Settings screen listing the lock, unlock and screen options.
 */
public class SecuritySettingsFragment extends BaseSettingsFragment {

	/**
	 * Holds the main list; its item 0 is the lock toggle that s() and onActivityResult update.
	 */
	ItemAdapter adapter;

	LockSettings settings;
	
	private SettingsItemClickListener itemClickListener = new MainItemClickListener(this);

  private StateListener mainToggleListener = new MainToggleListener(this);

  private SettingsItemClickListener secondaryItemClickListener = new MenuActivityListener(
			this);

	private StateListener optionToggleListener = new SettingsToggleListener(this);
	
	private SettingsItemClickListener lockItemClickListener = new LockItemClickListener(
			this);

	private StateListener lockToggleListener = new LockToggleListener(this);
	
	@Override
	protected final int getLayoutId() {
		return com.evencomfortcousin.band.R.layout.twxtxxyjfs;
	}

	@Override
	protected final void setupHeader(final ImageButton backButton,
			TextView titleView, ImageButton iconButton) {
		backButton.setVisibility(View.GONE);
		titleView.setText(com.evencomfortcousin.band.R.string.kxouijxfhf);
		iconButton.setImageResource(com.evencomfortcousin.band.R.drawable.zvbxygnymg);
	}

	public static IconResourceSet tabIcons() {
		return new DefaultResourceIds();
	}

	/**
	 * Toggles the lock. Before turning it on, the setup screen and then the
	 * password screen are started when their settings are still missing.
	 */
	static boolean tryToggleLock(SecuritySettingsFragment fragment) {
		// Prerequisites are checked only when turning the lock on; turning it off always toggles
		// at once. A false return means the lock has not changed yet: with the lock off, setup
		// done and no password, PasswordSetupActivity starts with code 29, and toggleLock runs
		// later when that returns RESULT_OK.
		if (!fragment.settings.isLockEnabled()) {
			if (!fragment.settings.isSetupDone()) {
				Toast.makeText(fragment.C, com.evencomfortcousin.band.R.string.xxlfvvsgzr, Toast.LENGTH_SHORT).show();
				fragment.startActivityForResult(new Intent(fragment.C, SetupActivity.class), 27);
				return false;
			}
			if (!fragment.settings.hasPassword()) {
				Intent intent = new Intent(fragment.C, PasswordSetupActivity.class);
				// The same extras are sent on the code 27 path in onActivityResult.
				intent.putExtra("IntentKeyForceSet", true);
				intent.putExtra("IntentKeyDescription", fragment.b(com.evencomfortcousin.band.R.string.gtfrvdyafc));
				fragment.startActivityForResult(intent, 29);
				return false;
			}
		}
		fragment.settings.toggleLock();
		return true;
	}

	@Override
	public final void c(final Bundle savedInstanceState) {
		super.c(savedInstanceState);
		settings = LockSettings.getInstance(C.getApplicationContext());

		final h context = C;
		
		List<BaseDialog> items = new LinkedList<BaseDialog>();

		// The main items are numbered 0 to 4 and share mainToggleListener, except item 2, a
		// TitledDialog handled by itemClickListener.
		ToggleButtonView lockView = new ToggleButtonView(context, 0, b(com.evencomfortcousin.band.R.string.flxhmgogas), settings.isLockEnabled());
		lockView.setToggleButtonClickListener(mainToggleListener);
		items.add(lockView);
		
    ToggleButtonView relockView = new ToggleButtonView(context, 1, b(com.evencomfortcousin.band.R.string.yhvpjtrhaz), PrefUtils.getBoolean(settings.context, "DelayLockEnabled", false));
    relockView.setToggleButtonClickListener(mainToggleListener);
    items.add(relockView);
		
    TitledDialog delayTimeView = new TitledDialog(context, 2, b(com.evencomfortcousin.band.R.string.fsqhvjnmqd));
    delayTimeView.setItemClickListener(itemClickListener);
    items.add(delayTimeView);
    
    ToggleButtonView notificationView = new ToggleButtonView(context, 3, b(com.evencomfortcousin.band.R.string.psvsmdvszy), settings.isNotificationShown());
    notificationView.setToggleButtonClickListener(mainToggleListener);
    items.add(notificationView);
    
    ToggleButtonView transNotifiView = new ToggleButtonView(context, 4, b(com.evencomfortcousin.band.R.string.qzlldikmel), PrefUtils.getBoolean(settings.context, "NotificationTransparent", false));
    transNotifiView.setToggleButtonClickListener(mainToggleListener);
    items.add(transNotifiView);
    // The item 4 toggle is hidden when isNotificationShown is false; this is decided only here,
    // when the list is built.
    if (!settings.isNotificationShown())
      transNotifiView.setVisibility(View.GONE);

    SettingsListView itemsList = (SettingsListView) R.findViewById(com.evencomfortcousin.band.R.id.fryhwkbqiq);
    adapter = new ItemAdapter(items);
    itemsList.setAdapter(adapter);
    
    // The two secondary lists are filled after the main one and can be rebuilt on their own by
    // onActivityResult.
    populateLockOptions();
    populateScreenOptions();
	}

	@Override
	protected final void onHeaderClick() {
		startActivity(new Intent(C, HelpActivity.class));
	}

	
	private void populateLockOptions() {
		final h context = C;
		List<BaseDialog> items = new LinkedList<BaseDialog>();
		// The mode is read once: mode 0 adds item 1 and toggle 10 bound to isPatternVisible, mode
		// 1 adds item 2, mode 2 adds item 3, and any other value adds none of them and leaves
		// modeView without a comment. Items 4 and 5 are added in every case.
		final int mode = settings.getUnlockMode();
		
		TitledDialog modeView = new TitledDialog(context, 0, b(com.evencomfortcousin.band.R.string.yqxsmsoknx));
    modeView.setItemClickListener(secondaryItemClickListener);
    items.add(modeView);
    
    if (mode == 0) {
	    modeView.setComment(b(com.evencomfortcousin.band.R.string.ggerjltyor));
	    
	    TitledDialog choosePatternView = new TitledDialog(context, 1, b(com.evencomfortcousin.band.R.string.fsrjnhgyid));
	    choosePatternView.setItemClickListener(secondaryItemClickListener);
	    items.add(choosePatternView);
	
	    ToggleButtonView visiblePatternView = new ToggleButtonView(context, 10, b(com.evencomfortcousin.band.R.string.hjgdoeuxxd), settings.isPatternVisible());
	    visiblePatternView.setToggleButtonClickListener(optionToggleListener);
	    items.add(visiblePatternView);
	    
    } else if (1 == mode) {
    	 modeView.setComment(b(com.evencomfortcousin.band.R.string.ytzivnrmwa));
    	
    	 TitledDialog choosePinView = new TitledDialog(context, 2, b(com.evencomfortcousin.band.R.string.gdfqsiotdd));
       choosePinView.setItemClickListener(secondaryItemClickListener);
       items.add(choosePinView);
    	
    } else if (2 == mode) {
    	 modeView.setComment(b(com.evencomfortcousin.band.R.string.gxmceqhrdx));

    	 TitledDialog choosePasswordView = new TitledDialog(context, 3, b(com.evencomfortcousin.band.R.string.miukmgtljx));
       choosePasswordView.setItemClickListener(secondaryItemClickListener);
       items.add(choosePasswordView);
    }
    
		ToggleButtonView vibrationFeedbackView = new ToggleButtonView(context, 4, b(com.evencomfortcousin.band.R.string.qutpiazrjt), PrefUtils.getBoolean(settings.context, "VibrationFeedbackEnabled",
              false));
		vibrationFeedbackView.setToggleButtonClickListener(optionToggleListener);
    items.add(vibrationFeedbackView);
		
		TitledDialog feedbackPatternView = new TitledDialog(context, 5, b(com.evencomfortcousin.band.R.string.cauwmksewh));
		feedbackPatternView.setItemClickListener(secondaryItemClickListener);
    items.add(feedbackPatternView);
		
		((SettingsListView) R.findViewById(com.evencomfortcousin.band.R.id.abeahyorso)).setAdapter(new ItemAdapter(items));
	}

	private void populateScreenOptions(){
		final h context = C;
		List<BaseDialog> items = new LinkedList<BaseDialog>();
		
		// This list ends up with items 0, 2 and 3; item 2 is a toggle handled by
		// lockToggleListener, the others use lockItemClickListener.
		TitledDialog modeView = new TitledDialog(context, 0, b(com.evencomfortcousin.band.R.string.wetthwwdds));
    modeView.setItemClickListener(lockItemClickListener);
    items.add(modeView);

    if (settings.getUnlockMode() == 0) {
      // This item is configured but not added to the list.
      TitledDialog filterModeView = new TitledDialog(context, 1, b(com.evencomfortcousin.band.R.string.sfwqgmvlco));
      String filterLabel = null;
      // Only filter modes 0 and 1 have a label. For any other value filterLabel stays null, and no
      // comment is set.
      int filterMode = PrefUtils.getFilterMode(context);
      if (filterMode == 0)
        filterLabel = context.getString(com.evencomfortcousin.band.R.string.ppjltagtwk);
      else if (filterMode == 1)
        filterLabel = context.getString(com.evencomfortcousin.band.R.string.ggsnauvmsx);
      if (!TextUtils.isEmpty(filterLabel))
        filterModeView.setComment(getResources().getString(com.evencomfortcousin.band.R.string.kttsbnqxdd, filterLabel));
      filterModeView.setItemClickListener(lockItemClickListener);
    }

		// "ScreenOffLock" defaults to on when unset.
		ToggleButtonView scrnOffView = new ToggleButtonView(context, 2, b(com.evencomfortcousin.band.R.string.vfgvjipucu), PrefUtils.getBoolean(settings.context, "ScreenOffLock", true));
    scrnOffView.setToggleButtonClickListener(lockToggleListener);
    items.add(scrnOffView);
    
    TitledDialog trulyHideView = new TitledDialog(context, 3, b(com.evencomfortcousin.band.R.string.fevwpobntk));
    trulyHideView.setItemClickListener(lockItemClickListener);
    items.add(trulyHideView);
    
    ((SettingsListView) R.findViewById(com.evencomfortcousin.band.R.id.bxblvxwghr)).setAdapter(new ItemAdapter(items));
	}
	
	@Override
	public final void s() {
		super.s();

		// keep the first toggle in sync with the current lock state
    BaseDialog item = adapter.getItem(0);
    if (item instanceof ToggleButtonView)
      ((ToggleButtonView) item).setToggleButtonEnabled(settings.isLockEnabled());
	}

	@Override
	public final void onActivityResult(final int requestCode, final int resultCode,
			final Intent data) {
		// The superclass gets every result first; the switch below acts only on RESULT_OK for
		// codes 27 to 30.
		super.onActivityResult(requestCode, resultCode, data);

		switch (requestCode) {
			case 27:
				if (resultCode == Activity.RESULT_OK) {
					// Code 27 is started only by tryToggleLock while the lock is off, so after
					// setup succeeds the lock is turned on at once if a password exists. Otherwise
					// password setup follows with code 29, as tryToggleLock would start it.
					if (settings.hasPassword()) {
						BaseDialog item = adapter.getItem(0);
						if (item instanceof ToggleButtonView)
							((ToggleButtonView) item).setToggleButtonEnabled(true);
						settings.toggleLock();
					} else {
						Intent intent = new Intent(C, PasswordSetupActivity.class);
						intent.putExtra("IntentKeyForceSet", true);
						intent.putExtra("IntentKeyDescription", b(com.evencomfortcousin.band.R.string.gtfrvdyafc));
						startActivityForResult(intent, 29);
					}
				}
				break;

			case 28:
				if (resultCode == Activity.RESULT_OK) {
					// Code 28 rebuilds both secondary lists, which both read getUnlockMode; code
					// 30 below rebuilds only the screen-options list.
					populateLockOptions();
					populateScreenOptions();
				}
				break;

			case 30:
				if (resultCode == Activity.RESULT_OK)
					populateScreenOptions();	
				break;
				
			case 29:
				if (resultCode == Activity.RESULT_OK) {
					// Password setup succeeded, so the lock change held back by tryToggleLock or
					// by code 27 is made now.
					settings.toggleLock();
				}
				break;
		}
	}
}
