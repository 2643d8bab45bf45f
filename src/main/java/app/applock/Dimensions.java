package app.applock;

/**
 * A plain width and height pair. Values are not checked, so zero or negative sizes are kept.
 */
public final class Dimensions {
	int width;
	int height;
	public Dimensions(int w, int h) {
		width = w;
		height = h;
	}
}
