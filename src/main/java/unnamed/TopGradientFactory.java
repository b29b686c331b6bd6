/*
 * Shader factory that returns a vertical gradient from style.c.d at y 0 to style.c.e at y style.d.
 * CLAMP keeps the end colour below style.d.
 */
package unnamed;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;

import com.appbrain.a.at$b;
import com.appbrain.a.at$d;

public final class TopGradientFactory extends ShapeDrawable.ShaderFactory {
  
  
  final at$b  owner;
  final at$d style;

  
  
  public TopGradientFactory(at$b owner, at$d style) {
    this.owner = owner;
    this.style = style;
  }

  @Override
  public final Shader resize(int width, int height) {
    int[] colors = new int[2];
    colors[0] = style.c.d;
    colors[1] = style.c.e;
    // The width and height passed in are not used, so every resize produces the same gradient. A
    // null positions array spaces the two colours evenly.
    return new LinearGradient(0.0f, 0.0f, 0.0f, this.style.d, colors, null, Shader.TileMode.CLAMP);
  }
}
