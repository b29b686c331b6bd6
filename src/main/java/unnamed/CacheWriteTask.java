/*
 * Runnable that serializes key, the current wall-clock time and value, in that order, into the
 * file named by cache.a(key). A reader must read them back in the same order. Whether or not the
 * write succeeds, it then calls r.b, and when r.c returns zero or less it also calls r.d and r.e.
 */
package unnamed;

import java.io.FileOutputStream;
import java.io.ObjectOutputStream;

import cmn.r;

public final class CacheWriteTask implements Runnable {
  
  final r       cache;
  final Object  key;
  final Object  value;
  
  public CacheWriteTask(r cache, Object key, Object value) {
    this.cache = cache;
    this.key = key;
    this.value = value;
  }

  /**
   * Writes key, timestamp and value to the cache file; write errors are ignored.
   */
  @Override
  public final void run() {
    try {
      String filename = this.cache.a(this.key);
      try (ObjectOutputStream os = new ObjectOutputStream(new FileOutputStream(filename))) {
        os.writeObject(this.key);
        os.writeLong(System.currentTimeMillis());
        os.writeObject(this.value);
      }
    } catch (Exception e) {
    }
    
    r.b(this.cache);
    if (r.c(this.cache) <= 0) {
      r.d(this.cache);      
      r.e(this.cache);
    }
  }
}
