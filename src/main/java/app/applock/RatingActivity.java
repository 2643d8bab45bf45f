/*
 * Lists the three unlock modes, marks the one stored now, and on a click either stores the chosen
 * mode at once when it already has a secret or first opens a screen to create one. The choice
 * waits in chosenMode across startActivityForResult, so storeMode can apply it when request 31
 * comes back with RESULT_OK; any other result leaves the stored mode as it was and this screen
 * open.
 */
package app.applock;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.evencomfortcousin.band.R;

import java.util.LinkedList;
import java.util.List;

/**
 * Chooses the unlock mode: 0 pattern, 1 PIN, 2 password. A mode without a secret first gets one
 * chosen (request 31). RESULT_OK once the mode is stored.
 */
public class RatingActivity extends BaseActivity implements SettingsItemClickListener {

  /**
   * Indexed by mode number, so the id each item reports to onItemClick is the mode itself.
   */
  static final int[] MODE_LABELS = { R.string.ggerjltyor, R.string.ytzivnrmwa, R.string.gxmceqhrdx };

  LockSettings settings;
  private int chosenMode;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.settings_mode_chooser);
    settings = LockSettings.getInstance(this);
    List<BaseDialog> items = new LinkedList<BaseDialog>();
    for (int mode = 0; mode < MODE_LABELS.length; mode++) {
      TitledDialog item = new TitledDialog(this, mode, getString(MODE_LABELS[mode]));
      // Only the item equal to the stored mode gets the checked comment, so at most one item shows
      // it.
      if (mode == settings.getUnlockMode())
        item.setComment(getString(R.string.settings_checked));
      item.setItemClickListener(this);
      items.add(item);
    }
    ((SettingsListView) findViewById(R.id.settings_list)).setAdapter(new ItemAdapter(items));
    findViewById(R.id.settings_close).setOnClickListener(new android.view.View.OnClickListener() {
      @Override
      public void onClick(android.view.View v) {
        finish();
      }
    });
  }

  @Override
  public void onItemClick(int position, int mode) {
    chosenMode = mode;
    if (settings.hasSecret(mode)) {
      storeMode();
      return;
    }
    Intent intent;
    // A missing pattern starts at DeviceAdminHelpActivity, a missing PIN or password at
    // PasswordActivity; both report back under request 31.
    if (mode == 0) {
      intent = new Intent(this, DeviceAdminHelpActivity.class);
    } else {
      intent = new Intent(this, PasswordActivity.class);
      intent.putExtra("PasswordType", mode == 1 ? PasswordActivity.TYPE_PIN : PasswordActivity.TYPE_PASSWORD);
    }
    startActivityForResult(intent, 31);
  }

  private void storeMode() {
    settings.setUnlockMode(chosenMode);
    setResult(Activity.RESULT_OK);
    finish();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == 31 && resultCode == Activity.RESULT_OK)
      storeMode();
  }
}
