package app.applock;

import android.icu.text.Transliterator;

import java.util.ArrayList;

/**
 * Splits text into segments for sorting. The pinyin of a Han character comes from the platform's ICU
 * transliterator, without tone marks.
 */
public final class SegmentRepository {

	private static SegmentRepository instance;

	private final Transliterator transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");

	public static synchronized SegmentRepository getInstance() {
		if (instance == null)
			instance = new SegmentRepository();
		return instance;
	}

	/**
	 * Each Han character with a pinyin becomes a type-2 segment; the characters between them form
	 * type-1 segments. Null or empty text gives an empty list.
	 */
	public ArrayList<TextSegment> tokenize(String text) {
		ArrayList<TextSegment> segments = new ArrayList<TextSegment>();
		if (text == null)
			return segments;
		StringBuilder run = new StringBuilder();
		for (int i = 0; i < text.length(); ) {
			int c = text.codePointAt(i);
			String source = new String(Character.toChars(c));
			i += source.length();
			String target = Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN ? transliterator.transliterate(source).trim() : source;
			if (target.isEmpty() || target.equals(source)) {
				run.append(source);
				continue;
			}
			if (run.length() > 0) {
				segments.add(new TextSegment(1, run.toString(), run.toString()));
				run.setLength(0);
			}
			segments.add(new TextSegment(2, source, target));
		}
		if (run.length() > 0)
			segments.add(new TextSegment(1, run.toString(), run.toString()));
		return segments;
	}
}
