package app.applock;

/**
 * Receives the new width and height after a size change.
 */
public interface SizeChangeListener
{
  public void onSizeChanged(int width, int height);
}
