package unnamed;

import com.appbrain.a.ac;

/**
 * Runnable that calls finish() on whatever ac.a(owner) returns.
 */
public final class FinishActivityTask implements Runnable {
  
  final ac  owner;    
  public FinishActivityTask(ac owner) {
    this.owner = owner;
  }
  
  @Override
  public final void run() {
    ac.a(this.owner).finish();
  }
}
