/*
 * Adds one extra drawable to c: draw paints it before super.draw, so the layers are drawn over it,
 * and both setBounds overloads give it the same bounds before passing them on, keeping it aligned
 * with the layers.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public final class LayerBoundsDrawable extends com.appbrain.d.c {
    public LayerBoundsDrawable(Drawable[] drawables, float[] layerValues, Drawable drawable) {
        super(drawables, layerValues);
        this.drawable = drawable;
    }

    public final void draw(Canvas c) {
        drawable.draw(c);
        super.draw(c);
    }

    public final void setBounds(int l, int t, int r, int b) {
        drawable.setBounds(l, t, r, b);
        super.setBounds(l, t, r, b);
    }

    public final void setBounds(Rect bounds) {
        drawable.setBounds(bounds);
        super.setBounds(bounds);
    }

    final Drawable drawable;

}
