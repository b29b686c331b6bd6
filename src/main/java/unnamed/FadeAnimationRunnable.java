/*
 * Runnable posted by TextSwapListener that fades the relocated button from opaque to transparent
 * over 200 ms. When the fade ends, RemoveViewListener restores the text and removes the button.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

final class FadeAnimationRunnable implements Runnable {
  
  final TextSwapListener textSwap;
  
  FadeAnimationRunnable(TextSwapListener textSwapListener) {
    this.textSwap = textSwapListener;
  }
  
  @Override
  public final void run() {
    View button = textSwap.owner.button;
    RemoveViewListener animListener = new RemoveViewListener(this);
    AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
    animation.setDuration(200);
    animation.startNow();
    // The listener is attached before startAnimation, so the end callback is received.
    animation.setAnimationListener(animListener);
    button.startAnimation(animation);
  }
}
