package unnamed;

import android.view.animation.Animation;

final class RemoveViewListener implements Animation.AnimationListener {
  
  final FadeAnimationRunnable text;
  
  RemoveViewListener(FadeAnimationRunnable fadeAnimationRunnable) {
    this.text = fadeAnimationRunnable;
  }
  
  @Override
  public final void onAnimationEnd(Animation animation) {
    // Restores the text before removal, so the button is ready for its next placement.
    this.text.text.owner.button.setText(this.text.text.fullText);
    this.text.text.owner.container.removeView(this.text.text.owner.button);
  }
  
  @Override
  public final void onAnimationRepeat(Animation animation) {
  }
  
  @Override
  public final void onAnimationStart(Animation animation) {
  }
}
