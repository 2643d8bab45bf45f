/*
 * Holds one RateHelper, created when this class is first initialized.
 */
package app.applock;

final class RateHelperHolder
{
  static final RateHelper instance = new RateHelper();
}
