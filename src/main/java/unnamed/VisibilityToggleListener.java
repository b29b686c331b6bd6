package unnamed;

import android.view.View;

public final class VisibilityToggleListener implements View.OnClickListener {
  
  final ViewHolder  view;

  final com.appbrain.h.a                            tracker;
  
  public VisibilityToggleListener(ViewHolder viewHolder, com.appbrain.h.a tracker) {
    this.view = viewHolder;
    this.tracker = tracker;
  }

  @Override
  public final void onClick(View view) {
    // GONE goes to tracker.a. VISIBLE and INVISIBLE both go to tracker.b.
    if (this.view.label.getVisibility() == View.GONE) {
      tracker.a(this.view.label);
    } else {
      tracker.b(this.view.label);
    }
  }
}
