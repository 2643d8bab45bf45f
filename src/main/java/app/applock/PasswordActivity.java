package app.applock;

/**
 * Chooses the PIN ("PasswordType" 0x20000) or the password (0x40000); RESULT_OK once saved.
 */
public class PasswordActivity extends SetupActivity {

  static final int TYPE_PIN = 0x20000;
  static final int TYPE_PASSWORD = 0x40000;

  @Override
  protected int getSecretMode() {
    return getIntent().getIntExtra("PasswordType", TYPE_PASSWORD) == TYPE_PIN ? 1 : 2;
  }
}
