/*
 * Checks a time-limited code. A key text becomes a DES key. The encoded string is decoded with
 * Codec and DES-decrypted into a decimal millisecond time. The check passes only while that time
 * lies ahead of the current clock. A null key text gives false directly, and exceptions in either
 * method are caught and logged.
 */
package app.applock;

import android.util.Log;

import java.security.Key;
import java.util.Date;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public final class PasswordCipher
{
  public static int version = 3;

  // pads the text with "0" to 16 characters or cuts it to 16 and derives a DES key from it
  private static Key buildKey(String keyText)
  {
    SecretKey key = null;
    int i = 0;
    if (keyText != null)
    {
      try
      {
        String paddedText;
        // Example: "abc" becomes "abc" followed by thirteen "0" characters, while a 20-character
        // text keeps its first 16.
        if (keyText.length() < 16)
        {
          StringBuffer padding = new StringBuffer();
          for (; i < 16 - keyText.length(); i++)
            padding.append("0");
          paddedText = keyText + padding.toString();
        }
        else
        {
          paddedText = keyText.substring(0, 16);
        }
        // getBytes uses the platform default charset, and DESKeySpec takes only the first 8 bytes,
        // so with ASCII text only the first 8 characters shape the key.
        DESKeySpec keySpec = new DESKeySpec(paddedText.getBytes());
        key = SecretKeyFactory.getInstance("DES").generateSecret(keySpec);
      }
      catch (Exception exception)
      {
        Log.e("Smart AppLock", exception.getMessage());
      }
    }
    return key;
  }

  // true while the time decrypted from the encoded text still lies in the future
  public static boolean verify(String keyText, String encoded)
  {
    boolean valid = false;
    Key key = buildKey(keyText);
    if (key != null)
    {
      try
      {
        long now = new Date().getTime();
        // "DES" alone selects the provider's default mode and padding.
        Cipher cipher = Cipher.getInstance("DES");
        cipher.init(Cipher.DECRYPT_MODE, key);
        byte[] decrypted = cipher.doFinal(Codec.decode(encoded));
        String text = new String(decrypted, "UTF8");
        // substring(0, length) is the whole text, which must parse as a long. If it decodes to a
        // time one minute ahead, now minus it is negative and the check passes; a time equal to
        // now already fails.
        if (now - Long.parseLong(text.substring(0, text.length())) < 0L)
          valid = true;
      }
      catch (Exception exception)
      {
        Log.e("Smart AppLock", exception.getMessage());
      }
    }
    return valid;
  }
}
