package app.applock;

/**
 * A tab's icon, label and small icon.
 */
interface IconResourceSet
{
  int getIconRes();

  int getLabelRes();

  int getSmallIconRes();
}
