/*
 * Receives the result that AdRequestTask asked ar.a for. It casts that result and passes bl.a's
 * boolean outcome to the task's BannerListener.
 */
package unnamed;

import cmn.p;

import com.appbrain.a.bl;
import com.appbrain.e.j$b;

final class AdRequestCallback implements p {  
  
  final AdRequestTask  task;
  AdRequestCallback(AdRequestTask adRequestTask) {
    this.task = adRequestTask;
  }
  
  @Override
  public final void a(Object result) {
    j$b clientConfig = (j$b)result;
    boolean isLoaded = false;
    // A null result, or one whose g() is zero, skips bl.a, so the listener receives false.
    if (clientConfig != null && clientConfig.g() != 0) {
      isLoaded = bl.a(this.task.banner, clientConfig);
    }
    task.bannerListener.onAdRequestDone(isLoaded);
  }
}
