/*
 * Runnable that deletes the file named by cache.a(key). It prints and swallows any exception and
 * ignores delete's result.
 */
package unnamed;

import java.io.File;

import cmn.r;

public final class DeleteFileTask implements Runnable {
  
  final r       cache;
  final Object  key;
  
  public DeleteFileTask(r cache, Object key) {
    this.cache = cache;
    this.key = key;
  }
  
  @Override
  public final void run() {
    try {
      String filename = this.cache.a(this.key);
      new File(filename).delete();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
