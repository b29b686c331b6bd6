/*
 * ImageView that measures normally until setScale is called. After that it ignores the height
 * spec, takes height as width / 2.05, and pads each side by paddingPercent of the matching
 * dimension.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;

public final class ScaledImageView extends ImageView {
  private float scale;
  private int   paddingPercent;
  
  public ScaledImageView(Context context) {
    super(context);
  }

  public final void setScale() {
    this.scale = 2.05f;
  }
  
  public final void applyDefaultPadding() {
    this.paddingPercent = 20;
  }

  @Override
  protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    if (this.scale == 0f) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    } else {
      int width = MeasureSpec.getSize(widthMeasureSpec);
      // A width of 410 gives a height of about 200 after truncation. With applyDefaultPadding that
      // means 82 pixels of horizontal padding and about 40 vertical; without it, the padding is 0.
      int height = (int) (width / this.scale);
      setMeasuredDimension(width, height);
      
      int xpadding = width * this.paddingPercent / 100;
      int ypadding = height * this.paddingPercent / 100;
      
      setPadding(xpadding, ypadding, xpadding, ypadding);
    }
  }
}
