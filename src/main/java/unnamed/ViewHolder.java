/*
 * Mutable holder for a layout, an icon and a label. The byte constructor argument is ignored and
 * only selects the public overload.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ViewHolder {
  public LinearLayout   layout;
  public ImageView      icon;
  public TextView       label;

  private ViewHolder() {
  }

  public ViewHolder(byte marker) {
    this();
  }
}
