package app.applock;

/**
 * The "choose pattern" screen (MenuActivityListener's item 1, and the first lock setup of the
 * locked apps page): sets the unlock pattern; RESULT_OK once it is saved.
 */
public class DeviceAdminHelpActivity extends SetupActivity {

  @Override
  protected int getSecretMode() {
    return 0;
  }
}
