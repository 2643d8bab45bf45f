// Stand-in for the Android support library class DialogFragment (a second name for d, as the app's minifier left it).
package android.support.v4.app;

public abstract class DialogFragment extends d {
}
