/*
 * Pairs an int slot with a softly referenced value that the collector may clear.
 */
package app.applock;

import java.lang.ref.SoftReference;

final class SoftCacheEntry {
	
	int slot;
	SoftReference softValue;
	
	SoftCacheEntry() { }

	SoftCacheEntry(byte unused) {
		this();
	}
}
