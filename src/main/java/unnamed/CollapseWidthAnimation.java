/*
 * Shrinks a view's layout width linearly from startWidth toward zero over the animation, then
 * hides the view and sets its width back to wrap_content so it is not left pinned at a fixed size;
 * willChangeBounds returns true because each frame changes the layout bounds.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class CollapseWidthAnimation extends Animation {

    public CollapseWidthAnimation(com.appbrain.h.a owner, View v, int startWidth) {
        this.owner = owner;
        this.view = v;
        this.startWidth = startWidth;
    }

    protected void applyTransformation(float interpolatedTime, Transformation t) {
        if (interpolatedTime >= 1) {
            view.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
            view.setVisibility(View.GONE);
        } else {
            // Truncation can reach 0 before the end: startWidth 100 at time 0.996 gives (int) 0.4
            // = 0, so the view is hidden then rather than laid out with width 0.
            int width = (int) (startWidth * (1 - interpolatedTime));
            if (width == 0) {
                view.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                view.setVisibility(View.GONE);
                return;
            }
            view.getLayoutParams().width = width;
            view.requestLayout();
        }
    }

    public boolean willChangeBounds() {
        return true;
    }

    final com.appbrain.h.a owner;
    final View view;
    final int startWidth;
}
