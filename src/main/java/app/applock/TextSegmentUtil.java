package app.applock;

import java.util.ArrayList;

public final class TextSegmentUtil {
	/**
	 * Uses the target of each type-2 segment and the source of every other segment. A null or
	 * empty tokenization returns the input unchanged.
	 */
	public static String joinSegments(String text) {
		ArrayList<TextSegment> segments = SegmentRepository.getInstance().tokenize(text);
		if (segments != null && segments.size() > 0) {
			StringBuilder b = new StringBuilder();
			for (TextSegment segment : segments) {
				if (2 == segment.type) {
					b.append(segment.target);
				} else {
					b.append(segment.source);
				}
			}
			return b.toString();
		} else {
			return text;
		}
	}
}
