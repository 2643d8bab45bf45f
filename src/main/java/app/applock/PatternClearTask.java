package app.applock;

/** Clears a wrong pattern and shows the unlock message again. */
final class PatternClearTask implements Runnable {

	final PatternLockListener listener;

	PatternClearTask(PatternLockListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		listener.owner.patternView.clearPattern();
		LockActivity.showMessage(listener.owner, LockMessage.NeedToUnlock);
	}
}
