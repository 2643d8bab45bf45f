package app.applock;

/**
 * One locked component: the package and activity it is stored under, and the label shown in the grid.
 */
public final class LockedApp
{
  private final String packageName;
  private final String activityName;
  final String label;

  LockedApp(String packageName, String activityName, String label)
  {
    this.packageName = packageName;
    this.activityName = activityName;
    this.label = label;
  }

  public final String getPackageName()
  {
    return this.packageName;
  }

  public final String getActivityName()
  {
    return this.activityName;
  }
}
