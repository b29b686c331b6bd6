// Stand-in for the AppBrain common library's file cache: plain replacement so the project's code
// runs. One file per key in a directory (written by unnamed.CacheWriteTask: key, time, value); when
// no write is pending the oldest files beyond the limit are deleted.
package cmn;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import unnamed.FileAgeComparator;

public class r {
    private final File directory;
    private final int maxFiles;
    private final Map<File, Long> times = new HashMap<File, Long>();
    private int pendingWrites;

    public r(File directory, int maxFiles) {
        this.directory = directory;
        this.maxFiles = maxFiles;
        directory.mkdirs();
    }

    /** The path of the key's file. */
    public String a(Object key) {
        return new File(directory, Integer.toHexString(key.hashCode())).getPath();
    }

    /** A write has finished. */
    public static synchronized void b(r cache) {
        if (cache.pendingWrites > 0) {
            cache.pendingWrites--;
        }
    }

    /** Writes still pending. */
    public static synchronized int c(r cache) {
        return cache.pendingWrites;
    }

    /** Reads the stored time of every file (0 for a file that cannot be read). */
    public static synchronized void d(r cache) {
        cache.times.clear();
        File[] files = cache.directory.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            long time = 0;
            try {
                ObjectInputStream in = new ObjectInputStream(new FileInputStream(file));
                try {
                    in.readObject();
                    time = in.readLong();
                } finally {
                    in.close();
                }
            } catch (Exception e) {
            }
            cache.times.put(file, time);
        }
    }

    /** Deletes the oldest files (by the times d read) beyond the limit. */
    @SuppressWarnings("unchecked")
    public static synchronized void e(r cache) {
        File[] files = cache.times.keySet().toArray(new File[0]);
        Arrays.sort(files, new FileAgeComparator(cache, cache.times));
        for (int i = 0; i < files.length - cache.maxFiles; i++) {
            files[i].delete();
            cache.times.remove(files[i]);
        }
    }
}
