package app.applock;

import android.graphics.BitmapFactory;

public final class BitmapSampler
{
  // sample size that keeps the decoded image near 409920 pixels: a power of two up to 8, else a multiple of 8
  public static int calculateSampleSize(BitmapFactory.Options options)
  {
    int scale = (int)Math.ceil(Math.sqrt((double)options.outWidth * options.outHeight / 409920.0D));
    int sampleSize;
    if (scale <= 8)
    {
      for (sampleSize = 1; sampleSize < scale; sampleSize <<= 1)
      {
      }
      return sampleSize;
    }
    sampleSize = (scale + 7) / 8 * 8;
    return sampleSize;
  }
}
