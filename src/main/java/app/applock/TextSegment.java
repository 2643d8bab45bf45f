package app.applock;

/**
 * A piece of text: type 1 a run of other characters (target equals source), type 2 one Han
 * character whose target is its pinyin.
 */
public final class TextSegment {
	int type;
	String source;
	String target;

	TextSegment(int type, String source, String target) {
		this.type = type;
		this.source = source;
		this.target = target;
	}
}
