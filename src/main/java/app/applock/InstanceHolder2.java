package app.applock;

/**
 * One shared BannerManager, created when this class is first loaded.
 */
public class InstanceHolder2
{
  public static BannerManager instance = new BannerManager();
}
