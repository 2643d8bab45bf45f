/*
 * Gives a loose email check (an "@" and a "." anywhere) and turns bracket markup into colored bold
 * HTML.
 */
package app.applock;

import android.text.Html;
import android.text.Spanned;

public final class MarkupUtils {
  
  public static boolean isValidEmail(String email) {
    return (null != email && email.contains("@") && email.contains("."));
  }

  public static Spanned formatMarkup(String source) {
    if (null == source)
      return null;

    // Two-character markers are replaced first: "{[" text "]}" is red, "[" text "]" blue, "{" text
    // "}" green.
    String target = source.replace("\n", "<br />").replace("{[", "<font color='#ff0000'><b>")
        .replace("]}", "</b></font>").replace("[", "<font color='#438dfc'><b>")
        .replace("]", "</b></font>").replace("{", "<font color='#009944'><b>")
        .replace("}", "</b></font>");
    return Html.fromHtml(target);
  }
}
