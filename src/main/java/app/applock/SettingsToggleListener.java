/*
 * Handles toggles from SecuritySettingsFragment. trySetState accepts every change, and setState
 * flips a stored preference for ids 4 and 10 and ignores all other ids.
 */
package app.applock;

final class SettingsToggleListener implements StateListener {
	
	final SecuritySettingsFragment owner;

	SettingsToggleListener(SecuritySettingsFragment that) {
		owner = that;
	}

	@Override
	public final boolean trySetState(int id, boolean state) {
		return true;
	}

	@Override
	public final void setState(int id, boolean state) {
		// The state argument is not used, and the stored value is read and inverted instead. For
		// example, an unset PatternVisible reads as true and is saved as false.
		switch (id) {
			case 4: {
				LockSettings settings = owner.settings;
				boolean enabled = PrefUtils.getBoolean(settings.context, "VibrationFeedbackEnabled", false);
				PrefUtils.putBoolean(settings.context, "VibrationFeedbackEnabled", !enabled);
				break;
			}
			case 10: {
				LockSettings settings = owner.settings;
				boolean visible = PrefUtils.getBoolean(settings.context, "PatternVisible", true);
				PrefUtils.putBoolean(settings.context, "PatternVisible", !visible);
				break;
			}
	}
}
}
