/*
 * Click listener that reports tag through cg.a with ae.b(owner). When trackGa is set it also
 * reports the category, action and label. It then runs the Runnable from ae.a(owner).
 */
package unnamed;

import android.view.View;

import com.appbrain.a.ae;
import com.appbrain.a.cg;

public final class ClickTrackingListener implements View.OnClickListener {
  
  final ae       owner;    
  final boolean  trackGa;
  final String   tag;
  final String   gaCategory;
  final String   gaAction;
  final String   gaLabel;
  
  public ClickTrackingListener(ae owner, String tag, boolean trackGa, String gaCategory, String gaAction, String gaLabel) {
    this.owner = owner;
    this.tag = tag;
    this.trackGa = trackGa;
    this.gaCategory = gaCategory;
    this.gaAction = gaAction;
    this.gaLabel = gaLabel;
  }
  
  @Override
  public final void onClick(View view) {
    // Both reports are issued before the Runnable runs, so they happen even if that action leaves
    // the screen.
    cg.a(ae.b(this.owner), this.tag);
    if (trackGa) {
      cg.a(ae.b(this.owner), this.gaCategory, this.gaAction, this.gaLabel);
    }
    ae.a(this.owner).run();
  }
}
