/*
 * Rebuilds text from the segments SegmentRepository produces. Segments of type 2 contribute their
 * target, and all others contribute their source. A null or empty segment list returns the input
 * unchanged.
 */
package app.applock;

import java.util.ArrayList;

public final class TextSegmentUtil {
	public static String joinSegments(String text) {
		ArrayList<TextSegment> segments = SegmentRepository.getInstance().tokenize(text);
		if (segments != null && segments.size() > 0) {
			StringBuilder joined = new StringBuilder();
			for (TextSegment segment : segments) {
				if (2 == segment.type) {
					joined.append(segment.target);
				} else {
					joined.append(segment.source);
				}
			}
			return joined.toString();
		} else {
			return text;
		}
	}
}
