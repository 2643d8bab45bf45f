package app.applock;

/**
 * Receives a click on a settings list item: its position in the list and its id.
 */
public interface SizeChangeListener
{
  public void onSizeChanged(int position, int id);
}
