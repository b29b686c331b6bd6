// Stand-in for the AppBrain SDK's view animator: plain replacement so the project's code runs. It
// starts the project's width, collapse and margin animations (package unnamed) on the views.
package com.appbrain.h;

import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.RelativeLayout;

import unnamed.CollapseWidthAnimation;
import unnamed.MarginAnimation;
import unnamed.WidthAnimation;

public class a {
    private static final long DURATION_MS = 300;

    /** Shows the view, growing its width from 1 up to its natural width. */
    public void a(View view) {
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        Animation animation = new WidthAnimation(this, view, view.getMeasuredWidth());
        animation.setDuration(DURATION_MS);
        view.startAnimation(animation);
    }

    /** Hides the view, shrinking its width from the current one. */
    public void b(View view) {
        Animation animation = new CollapseWidthAnimation(this, view, view.getWidth());
        animation.setDuration(DURATION_MS);
        view.startAnimation(animation);
    }

    /** Shrinks the button's margins (it sits in a RelativeLayout) to 0, telling the listener. */
    public void a(Button button, Animation.AnimationListener listener) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) button.getLayoutParams();
        Animation animation = new MarginAnimation(this, button, params.leftMargin,
                params.rightMargin, params.topMargin, params.bottomMargin);
        animation.setDuration(DURATION_MS);
        animation.setAnimationListener(listener);
        button.startAnimation(animation);
    }
}
