/*
 * Builds a pattern grid for mode 0 and a two-field text form for the other modes, and saves a
 * secret only after it has been entered the same way twice. A pattern is confirmed across two
 * onPatternDetected calls, the first held in firstPattern; the text form compares both fields at
 * once on OK. A subclass can override getSecretMode to set up a mode other than the current unlock
 * mode.
 */
package app.applock;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.evencomfortcousin.band.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Chooses the unlock secret of a mode (0 pattern, 1 PIN, 2 password), by default the current
 * unlock mode. A secret is entered twice; RESULT_OK once it is saved.
 */
public class SetupActivity extends BaseActivity implements PatternCallback, View.OnClickListener {

  /**
   * Least count of pattern cells and of secret characters; a three-cell pattern or the PIN "123"
   * is refused.
   */
  static final int MIN_LENGTH = 4;

  LockSettings settings;
  int mode;
  TextView hintView;
  LockPatternView patternView;
  EditText secretEdit;
  EditText confirmEdit;
  private List<Integer> firstPattern;

  /** The mode whose secret is chosen here. */
  protected int getSecretMode() {
    return settings.getUnlockMode();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    settings = LockSettings.getInstance(this);
    mode = getSecretMode();
    if (mode == 0) {
      setContentView(R.layout.settings_pattern_setup);
      patternView = (LockPatternView) findViewById(R.id.settings_pattern);
      patternView.setCallback(this);
    } else {
      setContentView(R.layout.settings_secret_setup);
      secretEdit = (EditText) findViewById(R.id.settings_secret);
      confirmEdit = (EditText) findViewById(R.id.settings_secret_confirm);
      if (mode == 1) {
        // Mode 1 limits both fields to hidden digits; mode 2 keeps the layout's input type.
        int pinType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD;
        secretEdit.setInputType(pinType);
        confirmEdit.setInputType(pinType);
      }
      ((Button) findViewById(R.id.settings_ok)).setOnClickListener(this);
    }
    hintView = (TextView) findViewById(R.id.settings_hint);
    hintView.setText(mode == 0 ? R.string.settings_draw_pattern
        : mode == 1 ? R.string.settings_enter_pin : R.string.settings_enter_password);
  }

  @Override
  public void onPatternStart() {
  }

  @Override
  public void onPatternCancelled() {
  }

  @Override
  public void onPatternDetected(List<Integer> pattern) {
    // Cleared first so the next attempt starts on an empty grid whatever the outcome.
    patternView.clearPattern();
    if (pattern.size() < MIN_LENGTH) {
      hintView.setText(R.string.settings_pattern_too_short);
    } else if (firstPattern == null) {
      // Copied so that later changes to the passed list cannot alter the held first drawing.
      firstPattern = new ArrayList<Integer>(pattern);
      hintView.setText(R.string.settings_confirm_pattern);
    } else if (firstPattern.equals(pattern)) {
      settings.savePattern(firstPattern);
      setResult(Activity.RESULT_OK);
      finish();
    } else {
      // A mismatch drops the first drawing, so the user starts over with two new ones.
      firstPattern = null;
      hintView.setText(R.string.settings_mismatch);
    }
  }

  /** OK of the PIN or password form. */
  @Override
  public void onClick(View view) {
    String secret = secretEdit.getText().toString();
    if (secret.length() < MIN_LENGTH) {
      hintView.setText(R.string.settings_secret_too_short);
    } else if (!secret.equals(confirmEdit.getText().toString())) {
      hintView.setText(R.string.settings_mismatch);
    } else {
      // The flag is true only for mode 2, so savePassword can tell a password from a PIN.
      settings.savePassword(secret, mode == 2);
      setResult(Activity.RESULT_OK);
      finish();
    }
  }
}
