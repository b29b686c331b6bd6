/*
 * Shader factory that returns a vertical gradient from palette.d at the top to palette.e at y
 * q.b(50). CLAMP holds the end colour below that point.
 */
package unnamed;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;

import cmn.q;

import com.appbrain.a.at$c;
import com.appbrain.a.at$g;

public final class HeaderGradientFactory extends ShapeDrawable.ShaderFactory {
  
  final at$c  owner;
 
  final at$g palette;

  public HeaderGradientFactory(at$c owner, at$g palette) {
    this.owner = owner;
    this.palette = palette;
  }

  

  @Override
  public final Shader resize(int width, int height) {
    int[] colors = new int[2];
    colors[0] = this.palette.d;
    colors[1] = this.palette.e;
    // The width and height given to resize are not used, so the gradient stops at q.b(50) whatever
    // the shape's height.
    return new LinearGradient(0.0f, 0.0f, 0.0f, q.b(50.0f), colors, null, Shader.TileMode.CLAMP);
  }
}
