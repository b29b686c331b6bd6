/*
 * Click listener that only runs the Runnable from ae.a(owner), without the reporting that
 * ClickTrackingListener does first.
 */
package unnamed;

import android.view.View;

import com.appbrain.a.ae;

public final class RunOnClickListener implements View.OnClickListener {
  
  final ae  owner;    
  public RunOnClickListener(ae owner) {
    this.owner = owner;
  }
  
  @Override
  public final void onClick(View view) {
    ae.a(this.owner).run();
  }

}
