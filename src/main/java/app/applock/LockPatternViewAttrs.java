/*
 * A styleable table for LockPatternView with a single aspect attribute; LockPatternView_aspect is
 * that attribute's index 0 in values obtained with this array.
 */
package app.applock;

public final class LockPatternViewAttrs
{
  public static final int[] LockPatternView = new int[] { com.evencomfortcousin.band.R.attr.aspect };
  public static final int LockPatternView_aspect = 0;
}
