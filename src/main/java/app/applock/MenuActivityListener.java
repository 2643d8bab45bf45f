package app.applock;

import android.content.Intent;

final class MenuActivityListener implements SizeChangeListener {

    MenuActivityListener(SecuritySettingsFragment securitysettingsfragment)
    {
        host = securitysettingsfragment;
    }

    @Override
    public final void onSizeChanged(int i, int j)
    {
        switch(j)
        {
        case 0:
        {
            Intent intent5 = new Intent(host.j(), app.applock.RatingActivity.class);
            // Only this entry passes a request code, 28.
            host.a(intent5, 28);
            break;
        }
        case 1:
        {
            Intent intent4 = new Intent(host.j(), app.applock.DeviceAdminHelpActivity.class);
            host.a(intent4);
            break;
        }
        case 2:
        {
            Intent intent3 = new Intent(host.j(), app.applock.PasswordActivity.class);
            // 131072 equals 0x20000. The next case passes 0x40000, so the two password screens
            // differ only in this value.
            intent3.putExtra("PasswordType", 131072);
            host.a(intent3);
            break;
        }
        case 3:
        {
            Intent intent2 = new Intent(host.j(), app.applock.PasswordActivity.class);
            intent2.putExtra("PasswordType", 0x40000);
            host.a(intent2);
            break;
        }
        case 5:
        {
            Intent intent1 = new Intent(host.j(), app.applock.PasswordSetupActivity.class);
            host.a(intent1);
            break;
        }
        default:
            break;
        }
    }

    final SecuritySettingsFragment host;
}
