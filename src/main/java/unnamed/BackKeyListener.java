/*
 * Key listener that consumes every Back key event and lets other keys pass. Only Back events at
 * least 1500 ms after shownAt also call ak.a(owner).
 */
package unnamed;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;

import com.appbrain.a.ak;

public final class BackKeyListener implements View.OnKeyListener {
  
  final ak    owner;  
  final long  shownAt;

  public BackKeyListener(ak owner, long shownAt) {
    this.owner = owner;
    this.shownAt = shownAt;
  }
  
  @Override
  public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
    boolean consume = false;
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      
      // shownAt must come from the elapsedRealtime clock. For example, shownAt 10000 means Back
      // only acts from 11500 onward.
      if (SystemClock.elapsedRealtime() >= this.shownAt + 1500) {
        ak.a(this.owner);
      }
      consume = true;
    }
    
    return consume;
  }
}
