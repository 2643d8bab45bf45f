package app.applock;

import android.content.DialogInterface;

class DismissClickListener implements android.content.DialogInterface.OnClickListener
{

    DismissClickListener(RatePromptRunnable ratepromptrunnable)
    {
        owner = ratepromptrunnable;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
        // Only dismisses the dialog; this handler never uses the stored owner.
        dialoginterface.dismiss();
    }

    final RatePromptRunnable owner;
}
