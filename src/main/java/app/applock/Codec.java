package app.applock;

import android.util.Base64;

/**
 * Base64 text to bytes.
 */
public final class Codec {
    public static byte[] decode(String text) {
        return Base64.decode(text, Base64.DEFAULT);
    }
}
