/*
 * Drawable that strokes a chevron whose tip is at (arrowX, arrowY). It then strokes a second copy
 * shifted right by the bounds width, which onBoundsChange recomputes. Until bounds are set,
 * shiftedPath is empty and only one chevron shows. Alpha and colour-filter requests have no
 * effect.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.appbrain.a.at$b;
import com.appbrain.a.at$d;

public final class ArrowDrawable extends Drawable {
  
  final at$b  owner;  
  final at$d style;
  final int strokeWidth;
  final int arrowX;
  final int arrowY;
  Path arrowPath = new Path();
  Path shiftedPath = new Path();
  Paint paint = new Paint();
  
  public ArrowDrawable(at$b owner, at$d style, int strokeWidth, int arrowX, int arrowY) {
    this.owner = owner;
    this.style = style;
    this.strokeWidth = strokeWidth;
    this.arrowX = arrowX;
    this.arrowY = arrowY;
    
    this.paint.setColor(style.c.d);
    this.paint.setStrokeWidth(strokeWidth);
    this.paint.setStrokeJoin(Paint.Join.MITER);
    this.paint.setStyle(Paint.Style.STROKE);

    // With arrowX 200 and arrowY 150, the stroke runs from (100,50) to the tip (200,150) and back
    // to (100,250). The MITER join keeps the tip pointed.
    this.arrowPath.moveTo(arrowX - 100, arrowY - 100);
    this.arrowPath.lineTo(arrowX, arrowY);
    this.arrowPath.lineTo(arrowX - 100, arrowY + 100);
  }
  
  @Override
  public final void draw(Canvas canvas) {
    canvas.drawPath(this.arrowPath, this.paint);
    canvas.drawPath(this.shiftedPath, this.paint);
  }
  
  @Override
  public final int getOpacity() {
    return PixelFormat.UNKNOWN;
  }

  @Override
  protected final void onBoundsChange(Rect bounds) {
    super.onBoundsChange(bounds);
    // This offset form writes into shiftedPath and leaves arrowPath untouched, so repeated bound
    // changes do not add up. With a width of 300, the second tip sits at arrowX + 300.
    this.arrowPath.offset(bounds.right - bounds.left, 0.0f, this.shiftedPath);
  }
  
  @Override
  public final void setAlpha(int alpha) {
  }
  
  @Override
  public final void setColorFilter(ColorFilter cf) {
  }
}
