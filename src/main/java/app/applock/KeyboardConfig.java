package app.applock;

/** Settings of the lock screen's keypad (see ToggleKey). */
final class KeyboardConfig {

	/** How far down a touch on the space key is moved before it is tested. */
	static int spaceKeyOffset = 0;

	private KeyboardConfig() {
	}
}
