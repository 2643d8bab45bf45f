/*
 * On OK, checks the password length, then the confirmation match, then the email, in that order.
 * The first failure writes its message to the hint view and saves nothing. Once all checks pass,
 * it stores the email and, unless the existing password is kept, the new password through
 * LockSettings.
 */
package app.applock;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.evencomfortcousin.band.R;

/**
 * Sets the password and the retrieval email that the forgot-password flow uses. Extras:
 * "IntentKeyDescription" the text shown on top, "IntentKeyForceSet" a password must be entered
 * (otherwise an already stored one may be kept). RESULT_OK once saved.
 */
public class PasswordSetupActivity extends BaseActivity implements View.OnClickListener {

  LockSettings settings;
  private boolean forceSet;
  private EditText passwordEdit;
  private EditText confirmEdit;
  private EditText emailEdit;
  private TextView hintView;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.settings_password_setup);
    settings = LockSettings.getInstance(this);
    forceSet = getIntent().getBooleanExtra("IntentKeyForceSet", false);
    String description = getIntent().getStringExtra("IntentKeyDescription");
    if (description != null)
      ((TextView) findViewById(R.id.settings_description)).setText(description);
    passwordEdit = (EditText) findViewById(R.id.settings_secret);
    confirmEdit = (EditText) findViewById(R.id.settings_secret_confirm);
    emailEdit = (EditText) findViewById(R.id.settings_email);
    hintView = (TextView) findViewById(R.id.settings_hint);
    // A stored email is prefilled, but it is still validated on every OK, so a kept email must be
    // a valid address.
    String email = settings.getRetrieveEmail();
    if (email != null)
      emailEdit.setText(email);
    ((Button) findViewById(R.id.settings_ok)).setOnClickListener(this);
  }

  @Override
  public void onClick(View view) {
    String password = passwordEdit.getText().toString();
    // Only the email is trimmed, so spaces count toward the password and its confirmation.
    String email = emailEdit.getText().toString().trim();
    // For example, with forceSet false, a stored password and both fields blank, only the email is
    // checked and the old password stays.
    boolean keepPassword = !forceSet && settings.hasPassword() && TextUtils.isEmpty(password)
        && TextUtils.isEmpty(confirmEdit.getText());
    if (!keepPassword && password.length() < SetupActivity.MIN_LENGTH) {
      hintView.setText(R.string.settings_secret_too_short);
    } else if (!keepPassword && !password.equals(confirmEdit.getText().toString())) {
      hintView.setText(R.string.settings_mismatch);
    } else if (!MarkupUtils.isValidEmail(email)) {
      hintView.setText(R.string.settings_invalid_email);
    } else {
      // savePassword also calls onPasswordChanged, which asks the running lock service to reload
      // the secrets.
      PrefUtils.putString(settings.context, "RetrieveEmail", email);
      if (!keepPassword)
        settings.savePassword(password, true);
      setResult(Activity.RESULT_OK);
      finish();
    }
  }
}
