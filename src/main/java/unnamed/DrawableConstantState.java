/*
 * Constant state whose newDrawable hands back the same a instance it was built with, not a new
 * one, and which reports no changing configurations.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class DrawableConstantState extends Drawable.ConstantState {

    final com.appbrain.d.a drawable;

    public DrawableConstantState(com.appbrain.d.a drawable) {
        this.drawable = drawable;
    }

    public final int getChangingConfigurations() {
        return 0;
    }

    public final Drawable newDrawable() {
        return drawable;
    }
}
