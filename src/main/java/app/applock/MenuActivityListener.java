/*
 * Maps settings item ids to screens opened through host.a on the SecuritySettingsFragment. Id 0
 * opens RatingActivity, id 1 DeviceAdminHelpActivity, ids 2 and 3 PasswordActivity with a PIN or
 * password type, and id 5 PasswordSetupActivity. Id 4 and any other id do nothing.
 */
package app.applock;

import android.content.Intent;

final class MenuActivityListener implements SettingsItemClickListener {

    MenuActivityListener(SecuritySettingsFragment fragment)
    {
        host = fragment;
    }

    @Override
    public final void onItemClick(int position, int id)
    {
        // Dispatch uses the item id, not its list position, so moving rows does not change which
        // screen opens.
        switch(id)
        {
        case 0:
        {
            // Only this case passes a second argument, 28, to host.a.
            host.a(new Intent(host.j(), app.applock.RatingActivity.class), 28);
            break;
        }
        case 1:
        {
            host.a(new Intent(host.j(), app.applock.DeviceAdminHelpActivity.class));
            break;
        }
        case 2:
        {
            Intent intent = new Intent(host.j(), app.applock.PasswordActivity.class);
            // The next case passes TYPE_PASSWORD, so the two password screens differ only in this
            // value.
            intent.putExtra("PasswordType", PasswordActivity.TYPE_PIN);
            host.a(intent);
            break;
        }
        case 3:
        {
            Intent intent = new Intent(host.j(), app.applock.PasswordActivity.class);
            intent.putExtra("PasswordType", PasswordActivity.TYPE_PASSWORD);
            host.a(intent);
            break;
        }
        case 5:
        {
            host.a(new Intent(host.j(), app.applock.PasswordSetupActivity.class));
            break;
        }
        default:
            break;
        }
    }

    final SecuritySettingsFragment host;
}
