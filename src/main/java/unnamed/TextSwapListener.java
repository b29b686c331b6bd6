/*
 * Second step of the button relocation. When the button's animation ends, it sets the
 * call-to-action text and posts FadeAnimationRunnable to run after 10000 ms. RemoveViewListener
 * later reads originalText through this object.
 */
package unnamed;

import android.view.animation.Animation;

/**
 * Shows text once the animation ends. originalText holds the anchor's text, which is restored later.
 */
final class TextSwapListener implements Animation.AnimationListener {
  final String text;
  final String originalText;
  final ButtonRelocator owner;

  TextSwapListener(ButtonRelocator buttonRelocator, String callToAction, String originalText) {
    this.owner = buttonRelocator;
    this.text = callToAction;
    this.originalText = originalText;
  }

  @Override
  public final void onAnimationEnd(Animation animation) {
    this.owner.button.setText(this.text);
    this.owner.button.postDelayed(new FadeAnimationRunnable(this), 10000);
  }

  @Override
  public final void onAnimationRepeat(Animation animation) {
  }

  @Override
  public final void onAnimationStart(Animation animation) {
  }

}
