/*
 * A keyboard key with adjusted touch zones and two switches. Turning hit testing off makes the key
 * reject every touch. Toggle mode makes each release flip the pressed state instead of running the
 * normal release handling. Each switch can only be turned on, never back.
 */
package app.applock;

import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.inputmethodservice.Keyboard;

final class ToggleKey extends Keyboard.Key {

	public ToggleKey(Resources res, Keyboard.Row parent, int x, int y, XmlResourceParser parser) {
		super(res, parent, x, y, parser);
		// an empty popup character list means no popup keyboard
		if(popupCharacters != null && popupCharacters.length() == 0) {
			popupResId = 0;
		}
	}

	private boolean hitTestEnabled = true;
	private boolean toggleMode;

	final void disableHitTest() {
		hitTestEnabled = false;
	}

	final void enableToggleMode() {
		toggleMode = true;
	}

	@Override
	public final boolean isInside(int x, int y) {
		if (hitTestEnabled) {
			// shift, delete and space get shifted touch areas
			switch (codes[0]) {
			case Keyboard.KEYCODE_SHIFT:
				// The touch point moves before testing; with height 50 and width 60, a shift touch
				// at (100,200) is tested at (110,195).
				y -= this.height / 10;
				x += width / 6;
				break;
			case Keyboard.KEYCODE_DELETE:
				y -= height / 10;
				x -= width / 6;
				break;
			// 32 is the space character's code; its offset comes from KeyboardConfig.
			case 32:
				y += KeyboardConfig.spaceKeyOffset;
				break;
			default:
				break;
			}
			return super.isInside(x, y);
		} else {
			return false;
		}
	}

	@Override
	public final void onReleased(boolean inside) {
		if(toggleMode == false) {
			super.onReleased(inside);
		} else {
			// Pressed flips on each release, so in toggle mode the key stays down until the next
			// tap.
			pressed = !pressed;
		}
	}
}
