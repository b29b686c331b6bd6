/*
 * Animates a view's four RelativeLayout margins from their starting values down to zero, scaling
 * each by the remaining fraction of time, and requests a layout on every frame so the change is
 * shown; willChangeBounds returns true because the layout bounds change.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.RelativeLayout;

public final class MarginAnimation extends Animation {
    public MarginAnimation(com.appbrain.h.a owner, View v, int leftMargin, int rightMargin, int topMargin, int bottomMargin) {
        this.owner = owner;
        view = v;
        startLeftMargin = leftMargin;
        startRightMargin = rightMargin;
        startTopMargin = topMargin;
        startBottomMargin = bottomMargin;
    }

    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // The view's layout params must be RelativeLayout.LayoutParams; any other kind makes this
        // cast throw ClassCastException.
        RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) view.getLayoutParams();
        // Times of 1 or more clamp every margin to 0; without this an overshooting interpolator at
        // time 1.2 with a start margin of 50 would give (int) (50 * -0.2) = -10.
        if (interpolatedTime >= 1.0) {
            p.leftMargin = 0;
            p.rightMargin = 0;
            p.topMargin = 0;
            p.bottomMargin = 0;
        } else {
            // Each margin falls linearly and truncates toward zero, e.g. a start margin of 40
            // gives 30 at time 0.25 and 20 at time 0.5.
            p.leftMargin = (int) (startLeftMargin * (1 - interpolatedTime));
            p.rightMargin = (int) (startRightMargin * (1 - interpolatedTime));
            p.topMargin = (int) (startTopMargin * (1 - interpolatedTime));
            p.bottomMargin = (int) (startBottomMargin * (1 - interpolatedTime));
        }
        // Changing the params in place does not trigger a layout pass by itself, so it is
        // requested here.
        view.requestLayout();
    }

    public boolean willChangeBounds() {
        return true;
    }

    final com.appbrain.h.a owner;
    final View view;
    final int startLeftMargin;
    final int startRightMargin;
    final int startTopMargin;
    final int startBottomMargin;
}
