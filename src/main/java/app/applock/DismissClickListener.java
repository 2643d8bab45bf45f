/*
 * Dialog button handler whose click dismisses the dialog it is attached to, whichever button was
 * pressed.
 */
package app.applock;

import android.content.DialogInterface;

class DismissClickListener implements android.content.DialogInterface.OnClickListener
{

    DismissClickListener(RatePromptRunnable runnable)
    {
        owner = runnable;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }

    final RatePromptRunnable owner;
}
