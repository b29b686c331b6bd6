package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.appbrain.a.bs;

public final class ButtonRelocator implements View.OnClickListener {

  final Button                                             button;
  final Button                                             anchor;
  final RelativeLayout                                     container;
  final com.appbrain.h.a                                   tracker;

  public ButtonRelocator(Button button, Button anchor, RelativeLayout container, com.appbrain.h.a tracker) {
    this.button = button;
    this.anchor = anchor;
    this.container = container;
    this.tracker = tracker;
  }

  /**
   * Places the button over the anchor, with margins computed relative to the container.
   */
  @Override
  public final void onClick(View view) {
    // Acts only while the button has no parent. RemoveViewListener removes it later, which lets a
    // new click place it again.
    if (button.getParent() == null) {
      ViewGroup group = (ViewGroup) anchor.getParent();
      int offsetx = anchor.getLeft();
      int offsety = anchor.getTop();
      // gheight accumulates the right-hand gap and h_margin the bottom gap, each measured up to
      // container.
      int gheight = group.getWidth() - anchor.getRight();
      int h_margin = group.getHeight() - anchor.getBottom();
      // container must be an ancestor of anchor. Otherwise the walk runs past the root and fails.
      while (group != container) {
        ViewGroup grp2 = (ViewGroup) group.getParent();
        // Example: anchor left 10 inside a group at left 20 gives leftMargin 30.
        offsetx += group.getLeft();
        offsety += group.getTop();
        gheight += grp2.getWidth() - group.getRight();
        h_margin += grp2.getHeight() - group.getBottom();
        group = grp2;
      }

      RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,
          RelativeLayout.LayoutParams.FILL_PARENT);
      rlp.leftMargin = offsetx;
      rlp.topMargin = offsety;
      rlp.rightMargin = gheight;
      rlp.bottomMargin = h_margin;

      button.setLayoutParams(rlp);
      container.addView(button);
      button.requestLayout();

      String language = container.getResources().getConfiguration().locale
          .getLanguage();
      // The anchor's original text is saved so RemoveViewListener can restore it.
      String appName = anchor.getText().toString();
      String buttonText = bs.a(5, language);
      tracker.a(button, new TextSwapListener(this, buttonText, appName));
    }
  }

}
