/*
 * Dialog fragment whose withVersion stores a version string under the version key and passes the
 * Bundle to e. d passes the string array fetched through k(), together with that version read back
 * from q_2, to WhatsNewFactory.createDialog.
 */
package app.applock;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.d;

public final class WhatsNewDialog extends d {
    public static WhatsNewDialog withVersion(String version) {
    WhatsNewDialog dialog = new WhatsNewDialog();
    Bundle bundle = new Bundle();
    bundle.putString("version", version);
    dialog.e(bundle);
    return dialog;
}

    @Override
    public final Dialog d() {
        return WhatsNewFactory.createDialog(C, k().getStringArray(com.evencomfortcousin.band.R.array.dialog_what_is_new_content),
                q_2.getString("version"));
    }
}
