package app.applock;

/**
 * An intro page's image and title resource pair. Values are not checked.
 */
public final class IntroPage {
	int imageRes;
	int textRes;
	public IntroPage(int imageRes, int textRes) {
		this.imageRes = imageRes;
		this.textRes = textRes;
	}
}
