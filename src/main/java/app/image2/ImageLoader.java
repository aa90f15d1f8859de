/*
 * Singleton loader for images and text. It is built on an OkHttp client, two LRU caches and a
 * per-key registry of listeners, with most of its behavior in native methods. The static access
 * methods at the end expose the shared fields, or forward their arguments unchanged to one native
 * method each. Listeners are grouped per key in copy-on-write sets inside a concurrent map, so
 * different threads can register listeners and iterate over them.
 */
package app.image2;

import app.core2.SingletonBase;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.util.mFSNf;
import android.util.LruCache;

import java.io.File;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import okhttp3.OkHttpClient;

public class ImageLoader extends SingletonBase {

    /**
     * Both LruCaches use this capacity. With LruCache's default sizeOf, each entry counts as one,
     * so each cache keeps at most 500 entries before evicting the least recently used.
     */
    private static final int DEFAULT_CACHE_SIZE = 500;

    public OkHttpClient httpClient = new OkHttpClient();
    public float scale = 0.0F;
    /**
     * The size tiers double at each step, from 128 up to 2048.
     */
    public int sizeSmallest = 128;
    public int sizeSmall = 256;
    public int sizeMedium = 512;
    public int sizeLarge = 1024;
    public int sizeLargest = 2048;
    public LruCache<String, String> textCache = new LruCache<>(DEFAULT_CACHE_SIZE);
    /**
     * Maps a key to the listeners waiting on it. The set ignores a listener added twice, and
     * iteration sees a snapshot even while others add listeners.
     */
    public ConcurrentHashMap<String, CopyOnWriteArraySet<ImageLoadListener>> listeners = new ConcurrentHashMap<>();
    /**
     * LruCache makes single get and put calls thread-safe, but a check followed by a put is not
     * atomic.
     */
    public LruCache<String, Bitmap> bitmapCache = new LruCache<>(DEFAULT_CACHE_SIZE);

    // Native class initialization.
    static {
        mFSNf.classes2Init0(307);
    }

    @Deprecated
    public ImageLoader() {}

    @SuppressWarnings("unused")
    public static native ImageLoader OOoO0();

    @SuppressWarnings("unused")
    public native boolean oO0o0O(String key);

    @SuppressWarnings("unused")
    public final native boolean Oo0ooOO(String key);

    public final native void Oooo0O(File file);

    @SuppressWarnings("unused")
    public final native void oOo0OO(Context context, String url, byte[] bytes);

    @SuppressWarnings("unused")
    public final native void oo0OO0(String key);

    public final native void OOOo0O0(String key, ImageLoadListener listener);

    public final native void o0OOooOO(String key, Bitmap bitmap) ;

    public final native void ooO0ooO(String key, String text);

    public final native Bitmap OOo0o0(Context context, int type, String key, Bitmap cacheBmp);

    public native void O0o0O0oo(Context context, String url, ImageLoadListener listener);

    public native void o0Oo0o(Context context, String url, ImageLoadListener listener);

    public native void oO0o0O0(Context context, String url, int size, ImageLoadListener listener);

    public native static int OOo0OO0(BitmapFactory.Options options, int targetWidth, int targetHeight);

    public native static String OOoOOo(long key);

    public native static int o0o(BitmapFactory.Options options, int reqWidth, int reqHeight);

    public native static Bitmap ooOOOoo(byte[] bytes);

    /**
     * Receives bitmap and text results, each paired with a key string. Implementers must provide
     * both methods.
     */
    public interface ImageLoadListener {
        void onBitmapLoaded(String key, Bitmap bitmap);
        void onTextLoaded(String key, String text);
    }

    /**
     * Returns the live cache itself, so changes made through it affect the loader directly.
     */
    public static LruCache accessTextCache(ImageLoader loader) {
        return loader.textCache;
    }
    public static ConcurrentHashMap accessListeners(ImageLoader loader) {
        return loader.listeners;
    }
    public static void accessPutText(ImageLoader loader, String key, String text) {
        loader.ooO0ooO(key, text);
    }
    public static void accessPutBitmap(ImageLoader loader, String key, Bitmap bitmap) {
        loader.o0OOooOO(key, bitmap);
    }
    public static Bitmap accessDecodeBitmap(ImageLoader loader, Context context, int type, String key, Bitmap bitmap) {
        return loader.OOo0o0(context, type, key, bitmap);
    }
    public static void accessWriteBytes(ImageLoader loader, Context context, String url, byte[] bytes) {
        loader.oOo0OO(context, url, bytes);
    }
    public static void accessRemoveEntry(ImageLoader loader, String key) {
        loader.oo0OO0(key);
    }
    /**
     * Forwards to the static native method, so no loader instance is needed.
     */
    public static String accessEncodeLong(long value) {
        return OOoOOo(value);
    }
}
