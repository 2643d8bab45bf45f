/*
 * A key made of a package name and a class name, plus the loader that owns it.
 */
package app.applock;

/**
 * ImageLoader's cache key: two entries are equal when they name the same component.
 */
final class AppEntry
{
  String packageName;
  String className;
  final ImageLoader owner;

  AppEntry(ImageLoader loader)
  {
    this.owner = loader;
  }

  @Override
  public final boolean equals(Object other)
  {
    if (!(other instanceof AppEntry))
    {
      return false;
    }
    AppEntry entry = (AppEntry)other;
    // String.valueOf turns null into "null", so two null names count as equal, and a null name
    // also equals the literal text "null".
    return String.valueOf(this.packageName).equals(String.valueOf(entry.packageName))
        && String.valueOf(this.className).equals(String.valueOf(entry.className));
  }

  @Override
  public final int hashCode()
  {
    // Uses the same valueOf conversions as equals, so equal entries always hash alike.
    return String.valueOf(this.packageName).hashCode() * 31 + String.valueOf(this.className).hashCode();
  }
}
