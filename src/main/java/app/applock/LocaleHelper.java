package app.applock;

import java.util.Locale;

public final class LocaleHelper {

  private LocaleHelper() {
  }

  public static Locale getLocale() {
    return Locale.getDefault();
  }

  /**
   * Purchase check: no key is made here, so the app is never pro.
   */
  public static boolean isPro() {
    return false;
  }
}
