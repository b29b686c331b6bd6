/*
 * Grows a view's layout width linearly from 1 pixel toward maxWidth over the animation, then
 * leaves the width at wrap_content; each frame requests a layout, and willChangeBounds returns
 * true because the bounds change.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class WidthAnimation extends Animation {
    public WidthAnimation(com.appbrain.h.a owner, View v, int maxWidth) {
        this.owner = owner;
        this.view = v;
        this.maxWidth = maxWidth;
    }

    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // Visibility is set on every frame, so a view that starts out hidden is shown from the
        // first frame on.
        view.setVisibility(View.VISIBLE);
        // With maxWidth 200, time 0.25 gives a width of 50, while time 0.001 gives (int) 0.2 = 0,
        // which Math.max raises to 1.
        if (interpolatedTime >= 1) {
            // Hand the width back to wrap_content once the animation is done
            view.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            // Never set a zero width while growing
            view.getLayoutParams().width = Math.max(1, (int) (maxWidth * interpolatedTime));
        }
        view.requestLayout();
    }

    public boolean willChangeBounds() {
        return true;
    }

    final com.appbrain.h.a owner;
    final View view;
    final int maxWidth;
}
