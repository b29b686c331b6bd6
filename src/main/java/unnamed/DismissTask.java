/*
 * Runnable that calls ak.a(owner) when run.
 */
package unnamed;

import com.appbrain.a.ak;

public final class DismissTask implements Runnable {
  
  final ak  owner;    
  public DismissTask(ak owner) {
    this.owner = owner;
  }
  
  @Override
  public final void run() {
    ak.a(this.owner);
  }
}
