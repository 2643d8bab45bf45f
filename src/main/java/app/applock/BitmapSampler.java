package app.applock;

import android.graphics.BitmapFactory;

public final class BitmapSampler
{
  // sample size that keeps the decoded image near 409920 pixels: a power of two up to 8, else a multiple of 8
  public static int calculateSampleSize(BitmapFactory.Options options)
  {
    int i = (int)Math.ceil(Math.sqrt((double)options.outWidth * options.outHeight / 409920.0D));
    int j;
    if (i <= 8)
    {
      for (j = 1; j < i; j <<= 1)
      {
      }
      return j;
    }
    j = (i + 7) / 8 * 8;
    return j;
  }
}
