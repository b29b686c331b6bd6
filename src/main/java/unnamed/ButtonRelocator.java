/*
 * Click listener that overlays button exactly on anchor inside container and starts animator.a on
 * it with a TextSwapListener. That listener sets bs.a(5, language) as the text and later posts
 * FadeAnimationRunnable. RemoveViewListener then restores the anchor's text and detaches the
 * button, which lets the next click start the cycle again.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.appbrain.a.bs;

public final class ButtonRelocator implements View.OnClickListener {

  final Button button;
  final Button anchor;
  final RelativeLayout container;
  final com.appbrain.h.a animator;

  public ButtonRelocator(Button button, Button anchor, RelativeLayout container, com.appbrain.h.a animator) {
    this.button = button;
    this.anchor = anchor;
    this.container = container;
    this.animator = animator;
  }

  /**
   * Places the button over the anchor, with margins computed relative to the container.
   */
  @Override
  public final void onClick(View view) {
    // While the button is still attached from an earlier click, clicks do nothing.
    if (button.getParent() == null) {
      ViewGroup group = (ViewGroup) anchor.getParent();
      int leftMargin = anchor.getLeft();
      int topMargin = anchor.getTop();
      // The right and bottom margins measure from the anchor's far edge to its parent's far edge.
      // For example, a parent width of 400 and an anchor right of 350 give 50.
      int rightMargin = group.getWidth() - anchor.getRight();
      int bottomMargin = group.getHeight() - anchor.getBottom();
      // Walks up from the anchor's parent to container, adding each group's offsets, so container
      // must be an ancestor of anchor. An anchor at left 10 in a group at left 20 yields
      // leftMargin 30.
      while (group != container) {
        ViewGroup parent = (ViewGroup) group.getParent();
        leftMargin += group.getLeft();
        topMargin += group.getTop();
        rightMargin += parent.getWidth() - group.getRight();
        bottomMargin += parent.getHeight() - group.getBottom();
        group = parent;
      }

      // FILL_PARENT plus all four margins makes the button cover exactly the anchor's rectangle in
      // container coordinates.
      RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,
          RelativeLayout.LayoutParams.FILL_PARENT);
      rlp.leftMargin = leftMargin;
      rlp.topMargin = topMargin;
      rlp.rightMargin = rightMargin;
      rlp.bottomMargin = bottomMargin;

      button.setLayoutParams(rlp);
      container.addView(button);
      button.requestLayout();

      String language = container.getResources().getConfiguration().locale
          .getLanguage();
      String originalText = anchor.getText().toString();
      String buttonText = bs.a(5, language);
      animator.a(button, new TextSwapListener(this, buttonText, originalText));
    }
  }

}
