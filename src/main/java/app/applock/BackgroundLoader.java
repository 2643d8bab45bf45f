package app.applock;

/**
 * Reloads the icon provider off the UI thread.
 */
final class BackgroundLoader
  implements Runnable
{
  final LockedAppsFragment outer;

  BackgroundLoader(LockedAppsFragment fragment)
  {
    this.outer = fragment;
  }

  @Override
  public final void run()
  {
    this.outer.lockManager.refresh();
  }
}
