package app.applock;

/**
 * Receives a click on a settings list item: its position in the list and its id.
 */
public interface SettingsItemClickListener
{
  public void onItemClick(int position, int id);
}
