package app.applock;

import android.content.Intent;

final class MenuActivityListener implements SizeChangeListener {

    MenuActivityListener(SecuritySettingsFragment fragment)
    {
        host = fragment;
    }

    @Override
    public final void onSizeChanged(int position, int id)
    {
        switch(id)
        {
        case 0:
        {
            // Only this entry passes a request code, 28.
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
            // 131072 equals 0x20000. The next case passes 0x40000, so the two password screens
            // differ only in this value.
            intent.putExtra("PasswordType", 131072);
            host.a(intent);
            break;
        }
        case 3:
        {
            Intent intent = new Intent(host.j(), app.applock.PasswordActivity.class);
            intent.putExtra("PasswordType", 0x40000);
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
