/*
 * Draws another drawable inside an offscreen layer that covers this drawable's bounds, so the
 * color filter kept on paint applies to everything the wrapped drawable draws when the layer is
 * composited back; size, minimum size and padding queries are passed through to the wrapped
 * drawable, and bounds changes are copied to it.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public final class WrapperDrawable extends Drawable {

    Paint paint = new Paint();
    /**
     * Stays null until the first bounds change; saveLayer takes a null bounds rectangle as a layer
     * with no bounds limit.
     */
    RectF bounds = null;

    public WrapperDrawable(Drawable wrapped) {
        this.wrapped = wrapped;
    }

    public final void draw(Canvas canvas) {
        int saved = canvas.saveLayer(bounds, paint, Canvas.ALL_SAVE_FLAG);
        wrapped.draw(canvas);
        // Restoring to the saved count composites the layer back through paint, which is where the
        // color filter takes effect.
        canvas.restoreToCount(saved);
    }

    public final int getIntrinsicHeight() {
        return wrapped.getIntrinsicHeight();
    }

    public final int getIntrinsicWidth() {
        return wrapped.getIntrinsicWidth();
    }

    public final int getMinimumHeight() {
        return wrapped.getMinimumHeight();
    }

    public final int getMinimumWidth() {
        return wrapped.getMinimumWidth();
    }

    public final int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    public final boolean getPadding(Rect padding) {
        return wrapped.getPadding(padding);
    }

    /**
     * The bounds are copied into a new RectF for saveLayer and also passed to the wrapped
     * drawable, keeping the layer and the content aligned.
     */
    protected final void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        this.bounds = new RectF(bounds);
        wrapped.setBounds(bounds);
    }

    public final void setAlpha(int alpha) {
    }

    /**
     * The filter is held only on paint, not on the wrapped drawable; invalidateSelf requests a
     * redraw so the new filter shows.
     */
    public final void setColorFilter(ColorFilter cf) {
        paint.setColorFilter(cf);
        invalidateSelf();
    }

    final Drawable wrapped;

}
