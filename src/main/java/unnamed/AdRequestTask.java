/*
 * Runnable that takes the Context of the object returned by bl.a(banner). It builds an
 * AdRequestCallback over itself and hands both to ar.a.
 */
package unnamed;

import android.content.Context;

import com.appbrain.BannerListener;
import com.appbrain.a.ar;
import com.appbrain.a.bl;

public final class AdRequestTask implements Runnable {
  
  /**
   * Package-visible so that AdRequestCallback can read banner and bannerListener when the result
   * arrives.
   */
  final bl  banner;    
  final BannerListener bannerListener;
  
  public AdRequestTask(bl banner, BannerListener bannerListener) {
    this.banner = banner;
    this.bannerListener = bannerListener;
  }
  
  @Override
  public final void run() {
    Context context = bl.a(this.banner).getContext();
    AdRequestCallback adRequestCallback = new AdRequestCallback(this);
    ar.a(context, adRequestCallback);
  }
}
