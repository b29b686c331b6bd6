package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.appbrain.a.aa;
import com.appbrain.a.co;
import com.appbrain.a.cr;

/**
 * Passes name and interval unchanged to co. Preferences come from the owner through aa.a.
 */
public final class PrefsTimer extends co {
  

  @Override
  protected final SharedPreferences a(Context context) {
    return aa.a(this.owner);
  }


  public PrefsTimer(aa owner, String name, long interval) {
    super(name, interval);
    this.owner = owner;
  }

  @Override
  protected final void b(Context context) {
    cr.a(context).b();
  }
  
  final aa  owner;
}
