package unnamed;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import com.cybevik.basemixup.images.ImageCache;

/**
 * The bitmap cache of ImageCache. Its maximum size and each entry's size are in kilobytes.
 */
public final class BitmapMemoryCache extends LruCache<String, Bitmap> {

  final ImageCache  owner;
  public BitmapMemoryCache(ImageCache owner, int kilobytes) {
    super(kilobytes);
    this.owner = owner;
  }

  @Override
  protected final int sizeOf(String key, Bitmap bitmap) {
    return bitmap.getByteCount() / 1024;
  }
}
