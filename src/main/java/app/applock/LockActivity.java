/*
 * Shows the lock screen and routes input by unlock mode: 0 uses the pattern view, 1 uses a numeric
 * field fed by the app's own keypad, and any other value uses a plain password field. Subclasses
 * supply the icon, the lock-service calls and the reactions to success, hiding and cancelling. The
 * shared handler and the countdown are cleared both on unlock and when a lockout starts.
 */
package app.applock;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evencomfortcousin.band.R;

/**
 * The lock screen for the app in "TargetPackage"/"TargetActivity": its icon and name, then the
 * pattern view or the PIN/password field, as the unlock mode says. Five wrong tries lock the input
 * out for a while; from the third, the forgot view offers a code by email.
 */
public abstract class LockActivity extends BaseActivity
		implements View.OnClickListener, KeyboardView.OnKeyboardActionListener {

	/**
	 * Holds delayed work for this screen. onUnlockSucceeded and lockOut remove all of its
	 * callbacks at once.
	 */
	final Handler handler = new Handler();
	LockSettings settings;
	/**
	 * Read once in onCreate, so a change to the unlock mode takes effect only on a new activity.
	 */
	int mode;
	String targetPackage;
	String targetActivity;
	int failedAttempts;
	/**
	 * Incremented each time a code mail goes out successfully.
	 */
	int sentCodeCount;
	/**
	 * Null until a mail is sent. CodeCheckClickListener refuses every code while it is null.
	 */
	String sentCode;

	ImageView appIconView;
	TextView appNameView;
	TextView messageView;
	View forgotPasswordView;
	LockPatternView patternView;
	EditText passwordEdit;
	KeyboardView keyboardView;
	private UnlockCountdown countdown;

	/** 1: the target's own icon; 2 to 5: the app's icon, scaled or grayed. */
	protected abstract void setLockIcon(int iconType, String packageName, String activityName);

	/** Tells the lock service that the app was unlocked. */
	protected abstract boolean lockApp(String packageName, String activityName);

	protected abstract void unlockApp(String packageName, String activityName);

	protected abstract void onUnlockSuccess();

	protected abstract void onLockHidden();

	protected abstract void onLockCancel();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lock_screen);
		settings = LockSettings.getInstance(this);
		mode = settings.getUnlockMode();

		appIconView = (ImageView) findViewById(R.id.lock_app_icon);
		appNameView = (TextView) findViewById(R.id.lock_app_name);
		messageView = (TextView) findViewById(R.id.lock_message);
		forgotPasswordView = findViewById(R.id.lock_forgot);
		forgotPasswordView.setOnClickListener(this);
		patternView = (LockPatternView) findViewById(R.id.lock_pattern);
		passwordEdit = (EditText) findViewById(R.id.lock_password);
		keyboardView = (KeyboardView) findViewById(R.id.lock_keyboard);

		if (mode == 0) {
			patternView.setVisibility(View.VISIBLE);
			// Stealth mode hides the drawn path, so a visible pattern setting turns it off.
			patternView.setInStealthMode(!settings.isPatternVisible());
			patternView.setHapticFeedbackEnabled(PrefUtils.getBoolean(this, "VibrationFeedbackEnabled", false));
			patternView.setCallback(new PatternLockListener(this, (byte) 0));
		} else {
			passwordEdit.setVisibility(View.VISIBLE);
			passwordEdit.setOnEditorActionListener(new PasswordEditorActionListener(this, (byte) 0));
			if (mode == 1) {
				// the PIN is typed on the lock screen's own keypad
				passwordEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
				// Keeps the system keyboard from covering the keypad. Digits reach the field only
				// through onKey.
				passwordEdit.setShowSoftInputOnFocus(false);
				keyboardView.setVisibility(View.VISIBLE);
				// The anonymous subclass makes every key parsed from the XML a ToggleKey.
				keyboardView.setKeyboard(new Keyboard(this, R.xml.lock_pin_keyboard) {
					@Override
					protected Key createKeyFromXml(Resources res, Row parent, int x, int y, XmlResourceParser parser) {
						return new ToggleKey(res, parent, x, y, parser);
					}
				});
				keyboardView.setOnKeyboardActionListener(this);
			}
		}
		showTarget();
		showMessage(this, LockMessage.NeedToUnlock);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Without setIntent, getIntent would still return the first intent, and showTarget would
		// show the old target.
		setIntent(intent);
		showTarget();
	}

	private void showTarget() {
		targetPackage = getIntent().getStringExtra("TargetPackage");
		targetActivity = getIntent().getStringExtra("TargetActivity");
		CharSequence name = getString(R.string.app_name);
		if (targetPackage != null) {
			// Icon type 1 uses the target activity's icon. Type 2 is used when only the package is
			// known.
			setLockIcon(targetActivity != null ? 1 : 2, targetPackage, targetActivity);
			PackageManager pm = getPackageManager();
			try {
				name = pm.getApplicationInfo(targetPackage, 0).loadLabel(pm);
			} catch (PackageManager.NameNotFoundException e) {
				// An uninstalled package is shown by its package name.
				name = targetPackage;
			}
		} else {
			setLockIcon(2, null, null);
		}
		appNameView.setText(name);
	}

	@Override
	public void onBackPressed() {
		// Back does not finish the screen here. What happens is left to onLockCancel.
		onLockCancel();
	}

	@Override
	protected void onStop() {
		super.onStop();
		onLockHidden();
	}

	@Override
	protected void onDestroy() {
		// Clears pending handler work and the countdown so neither fires after the activity is
		// gone.
		onUnlockSucceeded();
		super.onDestroy();
	}

	/** The forgot view opens the code-by-email dialog. */
	@Override
	public void onClick(View view) {
		// The dialog is built with the stored retrieval email and the tag "emailPromptDialog".
		EmailPromptDialog.withEmail(settings.getRetrieveEmail()).a(e(), "emailPromptDialog");
	}

	int getSentCodeCount() {
		return sentCodeCount;
	}

	/** Stops the pending clear, the lockout and the count of wrong tries. */
	void onUnlockSucceeded() {
		failedAttempts = 0;
		handler.removeCallbacksAndMessages(null);
		if (countdown != null)
			countdown.cancel();
	}

	void finishUnlock() {
		onUnlockSuccess();
	}

	private void setInputEnabled(boolean enabled) {
		// All three inputs are switched together, even those hidden in the current mode.
		patternView.setEnabled(enabled);
		passwordEdit.setEnabled(enabled);
		keyboardView.setEnabled(enabled);
	}

	/** The input is locked out for the time given; UnlockCountdown shows what is left. */
	static void lockOut(LockActivity activity, long millis) {
		// Drops any pending clear so it cannot run during the lockout.
		activity.handler.removeCallbacksAndMessages(null);
		activity.patternView.clearPattern();
		activity.setInputEnabled(false);
		// The field is replaced with the new countdown, which onUnlockSucceeded later cancels.
		activity.countdown = new UnlockCountdown(activity, millis);
		activity.countdown.start();
	}

	/** The unlock message also ends a lockout: the input is enabled again. */
	static void showMessage(LockActivity activity, LockMessage message) {
		activity.messageView.setText(message.textRes);
		// Other messages leave the input as it is, so a lockout stays in force until NeedToUnlock
		// is shown.
		if (message == LockMessage.NeedToUnlock)
			activity.setInputEnabled(true);
	}

	@Override
	public void onKey(int primaryCode, int[] keyCodes) {
		// Keys pressed during a lockout are ignored, because the field is disabled.
		if (!passwordEdit.isEnabled())
			return;
		Editable text = passwordEdit.getText();
		// DONE goes through onEditorAction, so the PIN is checked by the same editor-action
		// listener as typed input.
		if (primaryCode == Keyboard.KEYCODE_DONE)
			passwordEdit.onEditorAction(EditorInfo.IME_ACTION_DONE);
		else if (primaryCode == Keyboard.KEYCODE_DELETE && text.length() > 0)
			text.delete(text.length() - 1, text.length());
		else if (primaryCode >= '0' && primaryCode <= '9')
			text.append((char) primaryCode);
	}

	@Override
	public void onPress(int primaryCode) {
	}

	@Override
	public void onRelease(int primaryCode) {
	}

	@Override
	public void onText(CharSequence text) {
	}

	@Override
	public void swipeLeft() {
	}

	@Override
	public void swipeRight() {
	}

	@Override
	public void swipeDown() {
	}

	@Override
	public void swipeUp() {
	}
}
