/*
 * Callback for switching a numbered state on or off; trySetState also returns a boolean result.
 */
package app.applock;

public abstract interface StateListener
{
  public abstract void setState(int id, boolean state);

  public abstract boolean trySetState(int id, boolean state);
}
