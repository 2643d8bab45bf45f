/*
 * Creates one BannerManager when the class loads and shares it through a public static field that
 * is not final.
 */
package app.applock;

public class BannerManagerHolder
{
  public static BannerManager instance = new BannerManager();
}
