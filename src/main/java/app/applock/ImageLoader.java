/*
 * Shows app icons in image views, serving them from memoryCache and otherwise showing a
 * placeholder and queueing the view in pendingViews. Loading runs through handler messages: a load
 * message starts IconLoaderThread on first use and calls startLoading, icons enter the cache
 * through cacheIcon, and a bind message rebinds pending views and schedules another pass while any
 * remain. pause, resume and stop gate all of this through the paused flag.
 */
package app.applock;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.ImageView;

import java.lang.ref.SoftReference;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Loads icons on a background thread and binds them to image views, keeping
 * the loaded drawables in a soft-referenced cache.
 */
public final class ImageLoader implements Handler.Callback {

	private static final int MESSAGE_ICON_LOAD_REQUEST = 1;
	
	private static final int MESSAGE_ICON_BIND_REQUEST = 2;

	private final int placeholderResId;

	final Context context;
	
	/**
	 * Entry slot 2 means loading finished (softValue may still be null); slot 0 means the icon
	 * still has to be loaded.
	 */
	final ConcurrentHashMap<AppEntry, SoftCacheEntry> memoryCache = 
	    new ConcurrentHashMap<AppEntry, SoftCacheEntry>();

	/**
	 * Keyed by view, so a view shown again for another app replaces its earlier request.
	 */
	final ConcurrentHashMap<ImageView, AppEntry> pendingViews = 
	    new ConcurrentHashMap<ImageView, AppEntry>();

	private IconLoaderThread loaderThread;
	
	/**
	 * Keeps at most one load message queued; handleMessage clears it before acting.
	 */
	private boolean loadScheduled;
	
	boolean paused;
	
	/**
	 * Handler(Callback) binds to the looper of the constructing thread, so messages are handled on
	 * that thread.
	 */
	final Handler handler = new Handler(this);
	
	public ImageLoader(Context context) {
		placeholderResId = com.iinmobi.adsdklib.R.drawable.com_iinmobi_adsdk_ic_small_star;
		this.context = context;
	}	

  /**
   * Stores a loaded icon in the cache unless loading is paused.
   */
  static void cacheIcon(ImageLoader loader, AppEntry item, Drawable icon) {
    if (!loader.paused) {
      SoftCacheEntry entry = new SoftCacheEntry();
      entry.slot = 2;
      if (icon != null) {
        // If wrapping the icon runs out of memory, the entry is still stored with slot 2 and no
        // softValue, so bindView shows the placeholder and reports the icon as done rather than
        // retrying.
        try {
          entry.softValue = new SoftReference<Drawable>(icon);
        } catch (OutOfMemoryError e) {
          // the entry stays without a drawable
        }
      }
      loader.memoryCache.put(item, entry);
    }
  }
	
  private boolean bindView(ImageView view, AppEntry item) {
    SoftCacheEntry entry = memoryCache.get(item);
    if (entry == null) {
      entry = new SoftCacheEntry();
      memoryCache.put(item, entry);
    } else if (2 == entry.slot) {
      if (null == entry.softValue) {
        view.setImageResource(placeholderResId);
        return true;
      }

      Drawable icon = (Drawable) entry.softValue.get();
      if (null != icon) {
        view.setImageDrawable(icon);
        return true;
      } else {
        // The garbage collector cleared the soft reference; dropping it and falling through resets
        // slot to 0, so the icon is loaded again.
        entry.softValue = null;
      }
    }

    view.setImageResource(placeholderResId);
    entry.slot = 0;

    return false;
  }
  
  private void scheduleLoad() {
    if (!loadScheduled) {
      loadScheduled = true;
      handler.sendEmptyMessage(MESSAGE_ICON_LOAD_REQUEST);
    }
  }
  
  public final void stop() {
    paused = true;
    if (loaderThread != null) {
      loaderThread.quit();
      loaderThread = null;
    }

    pendingViews.clear();
    memoryCache.clear();
  }
  
  public final void display(ImageView view, String pkgName, String clsName) {
    // With either name empty the placeholder is shown and any earlier request for this view is
    // dropped, so a later bind pass cannot overwrite it.
    if (TextUtils.isEmpty(pkgName) || TextUtils.isEmpty(clsName)) {
      view.setImageResource(placeholderResId);
      pendingViews.remove(view);
      return;
    }

    AppEntry entry = new AppEntry(this);
    entry.packageName = pkgName;
    entry.className = clsName;
    if (bindView(view, entry))
      pendingViews.remove(view);
    else {
      pendingViews.put(view, entry);
      // While paused the view waits in pendingViews; resume schedules the load if any views are
      // waiting.
      if (!paused)
        scheduleLoad();
    }
  }
  
  public final void clearCache() {
    pendingViews.clear();
    memoryCache.clear();
  }

  public final void pause() {
    paused = true;
  }

  public final void resume() {
    paused = false;
    if (!pendingViews.isEmpty())
      scheduleLoad();
  }

  @Override
  public final boolean handleMessage(Message msg) {
    switch (msg.what) {
    case MESSAGE_ICON_LOAD_REQUEST:
      loadScheduled = false;
      if (!paused) {
        if (loaderThread == null) {
          context.getContentResolver();
          loaderThread = new IconLoaderThread(this);
          loaderThread.start();
        }

        loaderThread.startLoading();
      }
      return true;

    case MESSAGE_ICON_BIND_REQUEST:
      if (paused)
        return true;
      
      for (Iterator<ImageView> i = pendingViews.keySet().iterator(); i.hasNext();) {
        ImageView view = i.next();
        AppEntry item = pendingViews.get(view);
        if (bindView(view, item))
          i.remove();
      }

      if (!pendingViews.isEmpty())
        scheduleLoad();

      return true;

    default: // do nothing

      break;
    }
    return false;
  }
}
