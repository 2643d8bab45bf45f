/*
 * Three fixed constants, T, B and D, with no fields or behaviour.
 */
package app.applock;

public enum Anchor {
	T,
	B,
	D
}
