/*
 * Runnable that, each time it runs, refreshes the shared IconProvider, which it looks up through
 * the owning activity's application context.
 */
package app.applock;

final class BackgroundTask
  implements Runnable
{
  final MainActivity owner;

  BackgroundTask(MainActivity activity)
  {
    this.owner = activity;
  }

  @Override
  public final void run()
  {
    IconProvider.getInstance(this.owner.getApplicationContext()).refresh();
  }
}
