/*
 * PaintDrawable that takes source's shape. After the normal fill, it draws that shape again with a
 * paint that blurs only outside its edge, which gives a soft halo.
 */
package unnamed;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.PaintDrawable;
import android.graphics.drawable.shapes.Shape;

import cmn.q;

import com.appbrain.a.at$b;

public final class BlurShadowDrawable extends PaintDrawable {
  
  final at$b  owner;   
  final com.appbrain.d.a source;
  Paint shadowPaint = new Paint();
  
  public BlurShadowDrawable(at$b owner, com.appbrain.d.a source) {
    this.owner = owner;
    this.source = source;
    
    // The blur radius is q.a(4). Integer.MIN_VALUE as an ARGB colour is 0x80000000,
    // half-transparent black.
    shadowPaint.setMaskFilter(new BlurMaskFilter(q.a(4.0f), BlurMaskFilter.Blur.OUTER));
    shadowPaint.setColor(Integer.MIN_VALUE);
    
    this.setShape(this.source.getShape());
  }

  @Override
  protected final void onDraw(Shape shape, Canvas canvas, Paint paint) {
    super.onDraw(shape, canvas, paint);
    shape.draw(canvas, shadowPaint);
  }
}
