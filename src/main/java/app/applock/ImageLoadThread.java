/*
 * Loads a drawable off the UI thread with the owner's imageLoader and stores it in
 * owner.loadedDrawable. It then posts an empty message to owner.handler unless cancel() was
 * called.
 */
package app.applock;

import android.graphics.drawable.Drawable;
import android.os.Message;

final class ImageLoadThread extends Thread {
	
	private boolean cancelled = false;
	
	final BaseActionActivity owner;

	private ImageLoadThread(BaseActionActivity that) {
		owner = that;
	}

	ImageLoadThread(BaseActionActivity that, byte unused) {
		this(that);
	}

	public final void cancel() {
		cancelled = true;
	}

	@Override
	public final void run() {
		Drawable drawable = owner.imageLoader.load();
		if (drawable != null) {
			owner.loadedDrawable = drawable;
			// cancel only suppresses the message, and the drawable is still stored. A null result
			// sends nothing.
			if (!cancelled) {
				owner.handler.sendMessage(new Message());
			}
		}
	}
}
