/*
 * Draws each drawing piece into a new ARGB bitmap and checks individual pixels and measurements
 * against the behaviour their comments state. Native graphics mode makes Robolectric actually
 * rasterise. The `draw` helper replaces the shared `bitmap` field and `pixel` reads from it, so
 * each pixel check refers to the most recent draw. A second test measures ScaledImageView with
 * exact specs and checks its height and padding after setScale and applyDefaultPadding.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.view.View.MeasureSpec;

import com.appbrain.a.at$a;
import com.appbrain.a.at$d;
import com.appbrain.a.at$g;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The drawing pieces draw and measure as their comments give (pixels read from bitmaps). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawingPiecesTest {
    /**
     * Holds the bitmap of the most recent draw call; pixel() reads only from it.
     */
    private Bitmap bitmap;

    @Test
    public void drawablesDrawAndMeasureAsTheirCommentsGive() {
        // Red, blue and green go into three colour fields and 50 into another. The pixels below
        // show the arrow and the gradients' start use red, the arc uses green, and the gradients
        // end in blue over 50 px.
        at$d style = new at$d();
        style.c = new at$g();
        style.c.d = Color.RED;
        style.c.e = Color.BLUE;
        style.c.h = Color.GREEN;
        style.d = 50;

        // Arrow: a chevron with its tip at (150, 100); its copy moves right by the bounds' width.
        ArrowDrawable arrow = new ArrowDrawable(null, style, 10, 150, 100);
        // With no bounds set, the copy is not moved away, so nothing appears at 345.
        draw(arrow, 400, 250);
        assertEquals(Color.RED, pixel(145, 100));
        assertEquals(Color.RED, pixel(100, 50));
        // (100, 50) on an arm is red while (100, 100) is empty, so the chevron is open, not a
        // filled triangle.
        assertEquals(0, pixel(100, 100));
        assertEquals(0, pixel(345, 100));
        // Set twice: the copy is made from the unmoved chevron each time, so offsets do not pile up.
        arrow.setBounds(0, 0, 200, 250);
        arrow.setBounds(0, 0, 200, 250);
        draw(arrow, 400, 250);
        assertEquals(Color.RED, pixel(145, 100));
        // A bounds width of 200 moves the copy's tip from 150 to 350; the pixel just before it, at
        // 345, is red.
        assertEquals(Color.RED, pixel(345, 100));

        // Arc: intrinsic size as built; filled below the lower half of an oval reaching 2/3 down.
        ArcDrawable arc = new ArcDrawable(null, 200, 90, style);
        assertEquals(200, arc.getIntrinsicWidth());
        assertEquals(90, arc.getIntrinsicHeight());
        arc.setBounds(0, 0, 200, 90);
        draw(arc, 200, 90);
        // Two thirds of 90 is 60: at the centre, y 62 is filled and 57 is not. Near the edge, the
        // fill starts lower, so y 88 is filled and y 20 is not.
        assertEquals(Color.GREEN, pixel(100, 62));
        assertEquals(0, pixel(100, 57));
        assertEquals(Color.GREEN, pixel(3, 88));
        assertEquals(0, pixel(3, 20));

        // Cross: two lines over the shape, 30 percent in from each side.
        Paint line = new Paint();
        line.setColor(Color.RED);
        line.setStrokeWidth(4);
        // Lines use the red paint with stroke width 4, and the shape body uses the blue paint.
        // (32, 32) and (50, 50) lie on a line, (26, 26) is just outside its start 30 px in, and
        // (50, 40) is off both lines.
        CrossShapeDrawable cross = new CrossShapeDrawable(null, new RectShape(), line);
        cross.getPaint().setColor(Color.BLUE);
        cross.setBounds(0, 0, 100, 100);
        draw(cross, 100, 100);
        assertEquals(Color.RED, pixel(50, 50));
        assertEquals(Color.RED, pixel(32, 32));
        assertEquals(Color.BLUE, pixel(26, 26));
        assertEquals(Color.BLUE, pixel(50, 40));

        // Double round rect: bounds 100x40, insets 2 and 5 leave a 3 px ring of the outer paint.
        DoubleRoundRectDrawable ring = new DoubleRoundRectDrawable(null, new RectF(), 2, 0, paint(Color.RED), 5,
                paint(Color.BLUE));
        // Drawn before setBounds, nothing appears: even the centre stays transparent.
        draw(ring, 100, 40);
        assertEquals(0, pixel(50, 20));
        ring.setBounds(0, 0, 100, 40);
        draw(ring, 100, 40);
        // x 1 is inside the outer inset of 2 and stays empty. x 3 and y 37 fall in the band from 2
        // to 5 px in and are red. The centre is blue.
        assertEquals(0, pixel(1, 20));
        assertEquals(Color.RED, pixel(3, 20));
        assertEquals(Color.RED, pixel(50, 37));
        assertEquals(Color.BLUE, pixel(50, 20));

        // Wrapper: measures as the wrapped drawable; its colour filter applies to the wrapped output.
        ShapeDrawable inner = new ShapeDrawable(new RectShape());
        inner.setIntrinsicWidth(30);
        inner.setIntrinsicHeight(20);
        inner.setPadding(1, 2, 3, 4);
        inner.getPaint().setColor(Color.RED);
        WrapperDrawable wrapper = new WrapperDrawable(inner);
        Rect padding = new Rect();
        // Padding, intrinsic width and minimum height all come from the wrapped ShapeDrawable.
        assertTrue(wrapper.getPadding(padding));
        assertEquals(new Rect(1, 2, 3, 4), padding);
        assertEquals(30, wrapper.getIntrinsicWidth());
        assertEquals(20, wrapper.getMinimumHeight());
        wrapper.setBounds(0, 0, 10, 10);
        assertEquals(new Rect(0, 0, 10, 10), inner.getBounds());
        // SRC_IN keeps the wrapped drawable's coverage but turns it blue. Only the 10×10 bounds
        // are painted, so (15, 15) stays empty.
        wrapper.setColorFilter(new PorterDuffColorFilter(Color.BLUE, PorterDuff.Mode.SRC_IN));
        draw(wrapper, 20, 20);
        assertEquals(Color.BLUE, pixel(5, 5));
        assertEquals(0, pixel(15, 15));

        // Layer bounds: the extra drawable gets the same bounds and lies beneath the layers.
        Drawable extra = new ColorDrawable(Color.RED);
        LayerBoundsDrawable layered = new LayerBoundsDrawable(
                new Drawable[] {new InsetDrawable(new ColorDrawable(Color.BLUE), 5)}, new float[] {1f}, extra);
        layered.setBounds(new Rect(0, 0, 20, 20));
        assertEquals(new Rect(0, 0, 20, 20), extra.getBounds());
        layered.setBounds(0, 0, 30, 30);
        assertEquals(new Rect(0, 0, 30, 30), extra.getBounds());
        draw(layered, 40, 40);
        assertEquals(Color.RED, pixel(2, 2));
        assertEquals(Color.BLUE, pixel(15, 15));
        assertEquals(0, pixel(35, 35));

        // Blur shadow: the source's shape, filled, with a half-black halo just outside its edge.
        com.appbrain.d.a source = new com.appbrain.d.a(new RectShape());
        BlurShadowDrawable shadow = new BlurShadowDrawable(null, source);
        // The shadow uses the source's Shape object itself, not an equal copy.
        assertSame(source.getShape(), shadow.getShape());
        shadow.getPaint().setColor(Color.BLUE);
        shadow.setBounds(20, 20, 60, 60);
        draw(shadow, 80, 80);
        assertEquals(Color.BLUE, pixel(40, 40));
        // (18, 40) is 2 px left of the edge at 20: partly opaque with zero RGB, that is,
        // translucent black.
        assertTrue(Color.alpha(pixel(18, 40)) > 0);
        assertEquals(0, pixel(18, 40) & 0xffffff);
        assertEquals(0, pixel(2, 2));

        // Constant state: the same drawable every time.
        DrawableConstantState state = new DrawableConstantState(source);
        // The same instance comes back with or without resources, so callers share one drawable.
        assertSame(source, state.newDrawable());
        assertSame(source, state.newDrawable(RuntimeEnvironment.getApplication().getResources()));

        // Gradient factories: start colour at the top, end colour from the fixed span (50 px) on.
        at$a item = new at$a();
        item.e = style.c;
        // The last factory takes the item, so the item's colour field is pointed at the same
        // colours the other five receive; all six must give the same gradient.
        ShapeDrawable.ShaderFactory[] factories = {new GradientFactoryK(null, style), new GradientFactoryL(null, style),
                new GradientFactoryM(null, style), new TopGradientFactory(null, style),
                new HeaderGradientFactory(null, style.c), new HeaderGradientFactoryN(null, item)};
        for (ShapeDrawable.ShaderFactory factory : factories) {
            ShapeDrawable shape = new ShapeDrawable(new RectShape());
            shape.setShaderFactory(factory);
            shape.setBounds(0, 0, 10, 100);
            draw(shape, 10, 100);
            assertTrue(Color.red(pixel(5, 0)) > 240 && Color.blue(pixel(5, 0)) < 15);
            // At y 25, half of the 50 px span, red is near 128, a linear blend. From y 52 down the
            // colour is pure blue, held past the span.
            assertTrue(Math.abs(Color.red(pixel(5, 25)) - 128) < 10);
            assertEquals(Color.BLUE, pixel(5, 52));
            assertEquals(Color.BLUE, pixel(5, 99));
        }
    }

    @Test
    public void scaledImageViewMeasuresItsHeightAndPaddingFromTheWidth() {
        ScaledImageView view = new ScaledImageView(RuntimeEnvironment.getApplication());
        // Exact specs: width 410 and height 30.
        int width = MeasureSpec.makeMeasureSpec(410, MeasureSpec.EXACTLY);
        int height = MeasureSpec.makeMeasureSpec(30, MeasureSpec.EXACTLY);
        view.measure(width, height);
        // Before setScale, the exact height spec of 30 is honoured.
        assertEquals(30, view.getMeasuredHeight());
        view.setScale();
        // requestLayout discards the cached measurement, so the next measure call measures again
        // under the new setting.
        view.requestLayout();
        view.measure(width, height);
        assertEquals(410, view.getMeasuredWidth());
        // After setScale the height is derived from the width, 410 giving 200, and the exact 30 is
        // ignored.
        assertEquals(200, view.getMeasuredHeight());
        assertEquals(0, view.getPaddingLeft());
        view.applyDefaultPadding();
        view.requestLayout();
        view.measure(width, height);
        assertEquals(200, view.getMeasuredHeight());
        // The padding is one fifth of each measured side: 410 / 5 = 82 and 200 / 5 = 40. The
        // measured height stays 200.
        assertEquals(new Rect(82, 40, 82, 40), new Rect(view.getPaddingLeft(), view.getPaddingTop(),
                view.getPaddingRight(), view.getPaddingBottom()));
    }

    private void draw(Drawable drawable, int width, int height) {
        // A fresh bitmap for each draw, so pixels from an earlier drawable cannot leak into later
        // checks.
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        drawable.draw(new Canvas(bitmap));
    }

    private int pixel(int x, int y) {
        return bitmap.getPixel(x, y);
    }

    private static Paint paint(int color) {
        Paint paint = new Paint();
        paint.setColor(color);
        return paint;
    }
}
