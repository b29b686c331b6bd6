/*
 * Subclass of ag. a() builds a request from j$f.t(), passes it to c.a(context).a and returns the
 * reply, or null after printing any exception. a(Object) stores that result with ar.a, records a
 * time, and passes ar.a() to callback.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;

import cmn.ag;
import cmn.p;

import com.appbrain.a.ar;
import com.appbrain.a.c;
import com.appbrain.e.j$b;
import com.appbrain.e.j$f;
import com.appbrain.e.j$f$a;

public final class ConfigLoadTask extends ag {
  
  final Context context;  
  final p       callback;
  
  public ConfigLoadTask(Context context, p callback) {
    this.context = context;
    this.callback = callback;
  }

  private j$b fetchConfig() {
    j$f$a builder = j$f.t();
    j$b response = null;
    try {
      response = c.a(this.context).a(builder.d());
    } catch (Exception e) {
      e.printStackTrace();
    }
    return response;
  }

  @Override
  protected final Object a() {
    return fetchConfig();
  }

  @Override
  protected final void a(Object obj) {
    j$b result = (j$b)obj;
    long nowMillis = SystemClock.elapsedRealtime();

    ar.a(result);
    // If ar.a() is still null after storing, the recorded time is 600000 ms earlier than now. For
    // example, now 5000000 records 4400000. Otherwise the recorded time is now.
    if (ar.a() == null) {
      ar.a(nowMillis - 900000 + 300000);
    } else {
      ar.a(nowMillis);
    }

    this.callback.a(ar.a());
  }
}
