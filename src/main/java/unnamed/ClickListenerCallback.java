/*
 * Callback that ignores the delivered object and sets item.f as imageView's click listener.
 */
package unnamed;

import android.widget.ImageView;

import cmn.p;

import com.appbrain.a.at$a;
import com.appbrain.a.at$i;

public final class ClickListenerCallback implements p {
  
  final at$i  owner;    
  final ImageView imageView;
  final at$a item;

  public ClickListenerCallback(at$i owner, ImageView imageView, at$a item) {
    this.owner = owner;
    this.imageView = imageView;
    this.item = item;
  }

  @Override
  public final void a(Object obj) {
    this.imageView.setOnClickListener(this.item.f);
  }
}
