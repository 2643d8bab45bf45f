/*
 * onCreate reads both URLs from the intent, wires the two clicks, creates the ImageSource and then
 * starts ImageLoadThread. The handler, on the main looper, shows loadedDrawable and then asks
 * handleUrl, falling back to onSkip. ImageSource posts its failures back to showError on the UI
 * thread. loadedDrawable is the field read across threads. Subclasses supply the six abstract
 * hooks, and onDestroy cancels the thread.
 */
package app.applock;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import com.evencomfortcousin.band.R;

import java.io.IOException;
import java.io.InputStream;

/**
 * A full-screen image with a target URL, both from the starting intent. The image loads off the
 * UI thread (ImageLoadThread); once shown, the target URL goes to handleUrl, and onSkip when
 * handleUrl declines it. A failed load goes to showError. A click on the image is onDone, the
 * close button onCancel, and leaving the screen onHidden.
 */
public abstract class BaseActionActivity extends Activity {
    static final String EXTRA_IMAGE_URL = "imageUrl";
    static final String EXTRA_TARGET_URL = "targetUrl";
    /**
     * The errorId passed to showError when the image cannot be decoded or opened.
     */
    static final int ERROR_IMAGE_LOAD = 1;

    ImageView imageView;
    LoadingIndicator loadingIndicator;
    ImageSource imageLoader;
    /**
     * Read by the handler on the main thread; volatile makes a write from another thread visible
     * there.
     */
    volatile Drawable loadedDrawable;
    String targetUrl;
    String imageUrl;
    ImageLoadThread loadThread;

    /**
     * Bound to the main looper, so handleMessage touches views on the UI thread whichever thread
     * sends the message; the message contents are not read.
     */
    final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // A null loadedDrawable clears the image, and handleUrl is consulted regardless.
            imageView.setImageDrawable(loadedDrawable);
            if (!handleUrl(targetUrl, imageUrl))
                onSkip(targetUrl, imageUrl);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_action);
        imageView = (ImageView) findViewById(R.id.action_image);
        loadingIndicator = new LoadingIndicator(findViewById(R.id.action_loading));
        imageUrl = getIntent().getStringExtra(EXTRA_IMAGE_URL);
        targetUrl = getIntent().getStringExtra(EXTRA_TARGET_URL);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDone();
            }
        });
        findViewById(R.id.action_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCancel();
            }
        });
        // Created before the thread starts, so it is already set when the thread runs.
        imageLoader = new ImageSource();
        loadThread = new ImageLoadThread(this, (byte) 0);
        loadThread.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Runs on every onStop, including when another activity covers this one, not only when the
        // screen finishes.
        onHidden();
    }

    @Override
    protected void onDestroy() {
        // The thread is cancelled before the activity's own teardown.
        loadThread.cancel();
        super.onDestroy();
    }

    protected abstract void showError(int errorId, String failingUrl, String imageUrl);

    protected abstract boolean handleUrl(String targetUrl, String imageUrl);

    protected abstract void onSkip(String targetUrl, String imageUrl);

    protected abstract void onCancel();

    protected abstract void onDone();

    protected abstract void onHidden();

    static final class LoadingIndicator {
        private final View view;

        LoadingIndicator(View view) {
            this.view = view;
        }

        /**
         * GONE also removes the indicator from the layout, not only from view.
         */
        void hide() {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Decodes imageUrl (any URI the content resolver opens) at the sample size BitmapSampler
     * gives. A failure is reported to showError on the UI thread and gives null.
     */
    final class ImageSource {
        /**
         * Two passes: the first decodes only the bounds, BitmapSampler picks inSampleSize from
         * them, and the second decodes the pixels. A 2000x1600 image with inSampleSize 4 comes out
         * as 500x400. Each pass opens its own stream, because decoding uses one up.
         */
        Drawable load() {
            try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                decode(options);
                options.inSampleSize = BitmapSampler.calculateSampleSize(options);
                options.inJustDecodeBounds = false;
                Bitmap bitmap = decode(options);
                // decodeStream returns null for data it cannot decode; the IOException sends that
                // case down the same path as a read failure.
                if (bitmap == null)
                    throw new IOException("not an image: " + imageUrl);
                return new BitmapDrawable(getResources(), bitmap);
            } catch (Exception e) {
                // load runs off the UI thread, so the view work is posted back. In this class the
                // indicator is hidden only on this failure path.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadingIndicator.hide();
                        // imageUrl is passed both as the failing URL and as the image URL.
                        showError(ERROR_IMAGE_LOAD, imageUrl, imageUrl);
                    }
                });
                return null;
            }
        }

        private Bitmap decode(BitmapFactory.Options options) throws IOException {
            InputStream in = getContentResolver().openInputStream(Uri.parse(imageUrl));
            try {
                return BitmapFactory.decodeStream(in, null, options);
            } finally {
                // The stream is closed even when decoding throws.
                in.close();
            }
        }
    }
}
