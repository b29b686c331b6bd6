/*
 * Animation listener that closes the relocation cycle. When the fade ends, it puts originalText
 * back on the button and removes the button from container. ButtonRelocator's null-parent check
 * then lets the next click run again.
 */
package unnamed;

import android.view.animation.Animation;

final class RemoveViewListener implements Animation.AnimationListener {
  
  final FadeAnimationRunnable fade;
  
  RemoveViewListener(FadeAnimationRunnable fadeAnimationRunnable) {
    this.fade = fadeAnimationRunnable;
  }
  
  @Override
  public final void onAnimationEnd(Animation animation) {
    this.fade.textSwap.owner.button.setText(this.fade.textSwap.originalText);
    this.fade.textSwap.owner.container.removeView(this.fade.textSwap.owner.button);
  }
  
  @Override
  public final void onAnimationRepeat(Animation animation) {
  }
  
  @Override
  public final void onAnimationStart(Animation animation) {
  }
}
