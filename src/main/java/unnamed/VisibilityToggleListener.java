/*
 * Click listener that animates holder.label through animator. The label must already be set in
 * holder before any click.
 */
package unnamed;

import android.view.View;

public final class VisibilityToggleListener implements View.OnClickListener {
  
  final ViewHolder  holder;

  final com.appbrain.h.a animator;
  
  public VisibilityToggleListener(ViewHolder viewHolder, com.appbrain.h.a animator) {
    this.holder = viewHolder;
    this.animator = animator;
  }

  @Override
  public final void onClick(View view) {
    // GONE goes to animator.a. VISIBLE and INVISIBLE both go to animator.b.
    if (this.holder.label.getVisibility() == View.GONE) {
      animator.a(this.holder.label);
    } else {
      animator.b(this.holder.label);
    }
  }
}
