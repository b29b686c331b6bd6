/*
 * Drawable that lets the superclass draw and then fills, in colour style.c.h, a path that is
 * closed along the bottom edge and curves through the lower half of a wide oval. setBounds
 * rebuilds the path, and arcPath starts null, so draw needs setBounds to have run first.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import cmn.q;

import com.appbrain.a.at$d;
import com.appbrain.a.at$k;

public final class ArcDrawable extends com.appbrain.d.g {
  
  final at$k  owner; 
  final at$d style;
  Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  Path arcPath;
  
  public ArcDrawable(at$k owner, int width, int height, at$d style) {
    super(width, height);
    this.owner = owner;
    this.style = style;
    this.fillPaint.setColor(style.c.h);
  }

  @Override
  public final void draw(Canvas canvas) {
    super.draw(canvas);
    canvas.drawPath(this.arcPath, this.fillPaint);
  }

  @Override
  public final void setBounds(int left, int top, int right, int bottom) {
    super.setBounds(left, top, right, bottom);
    this.arcPath = new Path();
    this.arcPath.moveTo(left, bottom);    
    // The oval reaches q.a(30) past each side and q.a(50) above the top, and its bottom lies two
    // thirds of the height down (integer division). A sweep of -180 from 180 degrees passes 90
    // degrees, the lowest point, so the lower half is traced left to right. For a height of 300,
    // that lowest point is 200 below the top.
    this.arcPath.arcTo(new RectF(left - q.a(30.0f), top - q.a(50.0f), right + q.a(30.0f), top + (bottom - top) * 2 / 3), 180.0f, -180.0f);
    this.arcPath.lineTo(right, bottom);
    this.arcPath.lineTo(left, bottom);
  }

}
