package app.applock;

public abstract interface StateListener
{
  public abstract void setState(int paramInt, boolean paramBoolean);

  public abstract boolean trySetState(int paramInt, boolean paramBoolean);
}
