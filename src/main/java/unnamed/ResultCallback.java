/*
 * Callback that casts the delivered result and passes it, with settings and valueSource.a(), to
 * ae.a(owner, ...).
 */
package unnamed;

import cmn.p;

import com.appbrain.a.ae;
import com.appbrain.a.ae$b;
import com.appbrain.a.ae$c;
import com.appbrain.e.j$b;

public final class ResultCallback implements p {
  final ae owner;
  final ae$b settings;
  final ae$c valueSource;

  public ResultCallback(ae owner, ae$b settings, ae$c valueSource) {
    this.owner = owner;
    this.settings = settings;
    this.valueSource = valueSource;
  }

  @Override
  public final void a(Object obj) {
    j$b response = (j$b)obj;
    // valueSource.a() is read when the result arrives, not when this callback is built.
    ae.a(this.owner, response, this.settings, this.valueSource.a());
  }
}
