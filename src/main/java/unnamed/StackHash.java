/*
 * Holds two hashes of the call stack. capture computes them from the live stack, and writeTo and
 * fromIntent carry them in the "hash_last" and "hash" Intent extras. fromIntent uses -1 for a null
 * intent or a missing extra.
 */
package unnamed;

import android.content.Intent;

public final class StackHash {
  public final int hashLast;
  public final int hash;

  private StackHash(int hashLast, int hash) {
    this.hashLast = hashLast;
    this.hash = hash;
  }

  /**
   * Get the package name of the class name passed.
   */
  private static String packageOf(String clsName) {
    int lastDot = clsName.lastIndexOf('.');
    // With no dot the whole name is returned, so "Foo" stays "Foo" while "a.b.C" gives "a.b".
    if (lastDot != -1) {
      return clsName.substring(0, lastDot);
    }

    return clsName;
  }

  /**
   * Hashes the current stack trace, skipping frames from the SDK's own package.
   */
  public static StackHash capture() {
    StackTraceElement[] stackTrace;
    Exception exception = new Exception();
    stackTrace = exception.getStackTrace();
    StringBuffer buffer = new StringBuffer();
    String ourPackage = packageOf(
        com.appbrain.a.a.class.getName());
    String lastStr = "";
    for (StackTraceElement element : stackTrace) {
      // Frames whose package equals the package of the class named above are skipped. Every other
      // frame adds to hash, through its full toString, which includes class, method, file and
      // line.
      if (packageOf(element.getClassName()).equals(ourPackage)) {
        continue;
      }
      buffer.append(element.toString());
      // Only the first kept frame, the innermost one, is stored, so hashLast depends on that
      // single frame.
      if (lastStr.length() == 0) {
        lastStr = element.toString();
      }
    }
    return new StackHash(lastStr.hashCode(), buffer.toString().hashCode());
  }

  public static StackHash fromIntent(Intent intent) {
    if (intent == null) {
      return new StackHash(-1, -1);
    }
    int hashLast = intent.getIntExtra("hash_last", -1);
    int hash = intent.getIntExtra("hash", -1);
    return new StackHash(hashLast, hash);
  }

  public final void writeTo(Intent intent) {
    intent.putExtra("hash_last", this.hashLast);
    intent.putExtra("hash", this.hash);
  }

}
