/*
 * Three outcomes a check can report: correct, animate or wrong.
 */
package app.applock;

public enum CheckResult
{
  Correct, Animate, Wrong;
}
