/*
 * Drawable that paints two rounded rectangles sharing cornerRadius, first with outerPaint inset by
 * outerInset, then with innerPaint inset by innerInset on top. Sizes come from onBoundsChange.
 * draw measures from (0,0) rather than from the bounds' left and top, and it reuses the rect
 * passed in for both shapes. Alpha and colour-filter requests have no effect.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.appbrain.a.ae;

public final class DoubleRoundRectDrawable extends Drawable {
  
  final ae     owner;  
  final RectF  rect;
  final int    outerInset;
  final int    cornerRadius;
  final Paint  outerPaint;
  final int    innerInset;
  final Paint  innerPaint;
  /**
   * Both are zero until onBoundsChange runs, so drawing before then gives rectangles with negative
   * extents.
   */
  private int  width;
  private int  height;
  
  public DoubleRoundRectDrawable(ae owner, RectF rect, int outerInset, int cornerRadius, Paint outerPaint, int innerInset, Paint innerPaint) {
    this.owner = owner;
    this.rect = rect;
    this.outerInset = outerInset;
    this.cornerRadius = cornerRadius;
    this.outerPaint = outerPaint;
    this.innerInset = innerInset;
    this.innerPaint = innerPaint;
  }
  
  @Override
  public final void draw(Canvas canvas) {
    // With 200×100 bounds, outerInset 2 and innerInset 6, the outer rectangle is (2,2,198,98) and
    // the inner is (6,6,194,94). The 4-pixel ring between them shows outerPaint. If innerInset is
    // not larger, the inner fill covers the outer one.
    this.rect.set(this.outerInset, this.outerInset, this.width - this.outerInset, this.height - this.outerInset);
    canvas.drawRoundRect(this.rect, this.cornerRadius, this.cornerRadius, this.outerPaint);
    this.rect.set(this.innerInset, this.innerInset, this.width - this.innerInset, this.height - this.innerInset);
    canvas.drawRoundRect(this.rect, this.cornerRadius, this.cornerRadius, this.innerPaint);
  }
  
  @Override
  public final int getOpacity() {
    return PixelFormat.UNKNOWN;
  }

  @Override
  protected final void onBoundsChange(Rect bounds) {
    super.onBoundsChange(bounds);
    this.width = bounds.width();
    this.height = bounds.height();
  }
  
  @Override
  public final void setAlpha(int alpha) {
  }
  
  @Override
  public final void setColorFilter(ColorFilter cf) {
  }
}
