package app.applock;

/**
 * The edition appended to the version name that a feedback reports.
 */
final class VersionSuffix
{
  static String get()
  {
    return "_free";
  }
}
