/*
 * Shader factory that returns a vertical gradient from item.e.d at the top to item.e.e at y
 * q.b(50). CLAMP holds the end colour below that point.
 */
package unnamed;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;

import cmn.q;

import com.appbrain.a.at$a;
import com.appbrain.a.at$n;

public final class HeaderGradientFactoryN extends ShapeDrawable.ShaderFactory {
  
  final at$n  owner;  
  final at$a item;
  
  
  public HeaderGradientFactoryN(at$n owner, at$a item) {
    this.owner = owner;
    this.item = item;
  }
  
  @Override
  public final Shader resize(int width, int height) {
    int[] colors = new int[2];
    colors[0] = item.e.d;
    colors[1] = item.e.e;
    // The width and height given to resize are not used, so the gradient ends at q.b(50) whatever
    // the shape's height.
    return new LinearGradient(0.0f, 0.0f, 0.0f, q.b(50.0f), colors, null, Shader.TileMode.CLAMP);
  }
}
