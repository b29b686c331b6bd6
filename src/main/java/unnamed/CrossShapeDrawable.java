/*
 * ShapeDrawable that fills its shape normally and then draws an X with linePaint over the middle
 * 40% of the shape in each axis.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.Shape;

import com.appbrain.a.ae;

public final class CrossShapeDrawable extends ShapeDrawable {

  
  final ae     owner;  
  final Paint  linePaint;
 
   public CrossShapeDrawable(ae owner, Shape shape, Paint paint)
   {
     super(shape);
     this.owner = owner;
     this.linePaint = paint;
   }
   
   @Override
   protected final void onDraw(Shape shape, Canvas canvas, Paint paint)
   {
     super.onDraw(shape, canvas, paint);
     // The insets are 30% of width and height, truncated. For a 100×50 shape, the lines run from
     // (30,15) to (70,35) and from (30,35) to (70,15).
     int left = (int)(shape.getWidth() * 0.3F);
     int right = (int)shape.getWidth() - left;
     int top = (int)(shape.getHeight() * 0.3F);
     int bottom = (int)shape.getHeight() - top;
     canvas.drawLine(left, top, right, bottom, this.linePaint);
     canvas.drawLine(left, bottom, right, top, this.linePaint);
   }

}
