/*
 * Loads app icons on a background thread for an ImageLoader. startLoading posts a message to this
 * thread's looper. handleMessage then claims the waiting entries, loads each icon through
 * IconProvider, stores it with ImageLoader.cacheIcon and finally sends message 2 to the owner's
 * handler. The cache entry's slot field is the shared state: only entries with slot 0 are taken,
 * and they are set to 1 so later passes skip them.
 */
package app.applock;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import java.util.ArrayList;
import java.util.Iterator;

final class IconLoaderThread extends HandlerThread
  implements Handler.Callback
{
  private Handler workerHandler;
  private final ArrayList pendingEntries = new ArrayList();
  final ImageLoader owner;

  public IconLoaderThread(ImageLoader imageLoader)
  {
    super("AppIconLoader");
    this.owner = imageLoader;
  }

  /**
   * The handler is created lazily on first use. start() must have been called before this, since
   * getLooper() has no looper to give for a thread that is not running.
   */
  public final void startLoading()
  {
    if (this.workerHandler == null)
      this.workerHandler = new Handler(getLooper(), this);
    this.workerHandler.sendEmptyMessage(0);
  }

  @Override
  public final boolean handleMessage(Message message)
  {
    ImageLoader loader = this.owner;
    ArrayList entries = this.pendingEntries;
    entries.clear();
    // collect the entries whose icons are not loaded yet and mark them as loading
    Iterator valueIterator = loader.pendingViews.values().iterator();
    while (valueIterator.hasNext())
    {
      AppEntry entry = (AppEntry)valueIterator.next();
      SoftCacheEntry cacheEntry = loader.memoryCache.get(entry);
      // An entry with no cache entry is skipped, so its cache entry must exist before loading is
      // requested.
      if ((cacheEntry != null) && (cacheEntry.slot == 0))
      {
        cacheEntry.slot = 1;
        entries.add(entry);
      }
    }
    if (this.pendingEntries.size() != 0)
    {
      Iterator entryIterator = this.pendingEntries.iterator();
      while (entryIterator.hasNext())
      {
        AppEntry entry = (AppEntry)entryIterator.next();
        Drawable drawable = IconProvider.loadIcon(this.owner.context, entry.packageName, entry.className, null);
        ImageLoader.cacheIcon(this.owner, entry, drawable);
        entryIterator.remove();
      }
      int size = this.pendingEntries.size();
      for (int i = 0; i < size; i++)
        ImageLoader.cacheIcon(this.owner, (AppEntry)this.pendingEntries.get(i), null);
    }
    // A pass that finds nothing to load still sends this message.
    this.owner.handler.sendEmptyMessage(2);
    return true;
  }
}
