/*
 * Comparator that orders Files ascending by the Long stored for each one in timestamps, so smaller
 * stamps sort first. Every compared file must have an entry.
 */
package unnamed;

import java.io.File;
import java.util.Comparator;
import java.util.Map;

import cmn.r;

public final class FileAgeComparator implements Comparator {
  
  final r    cache;
  final Map  timestamps;
  
  public FileAgeComparator(r cache, Map timestamps) {
    this.cache = cache;
    this.timestamps = timestamps;
  }

  @Override
  public final int compare(Object obj, Object obj2) {
    File file = (File)obj;
    File file2 = (File)obj2;
    return ((Long)this.timestamps.get(file)).compareTo((Long)this.timestamps.get(file2));
  }
}
