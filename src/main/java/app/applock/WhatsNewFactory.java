package app.applock;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

/**
 * Builds the what's new dialog: the version in the title, one line per entry, marked up.
 */
final class WhatsNewFactory
{
  static Dialog createDialog(Context context, String[] lines, String version)
  {
    StringBuilder text = new StringBuilder();
    for (String line : lines)
    {
      if (text.length() > 0)
        text.append('\n');
      text.append(line);
    }
    return new AlertDialog.Builder(context)
        .setTitle(context.getString(com.evencomfortcousin.band.R.string.whats_new_title, version))
        .setMessage(MarkupUtils.formatMarkup(text.toString()))
        .setPositiveButton(android.R.string.ok, null).create();
  }
}
