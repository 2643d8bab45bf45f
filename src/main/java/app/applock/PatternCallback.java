package app.applock;

import java.util.List;

/** What LockPatternView reports: the cells (0..8, row * 3 + column) of a drawn pattern. */
public interface PatternCallback {

	void onPatternStart();

	void onPatternDetected(List<Integer> pattern);

	void onPatternCancelled();
}
