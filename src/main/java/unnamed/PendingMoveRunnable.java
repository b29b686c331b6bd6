package unnamed;

import com.cybevik.basemixup.MainBaseActivity;
import com.cybevik.basemixup.game.storage.GameStorageProxy;

/**
 * Resumes the slide or mixing that was under way when the restored game was saved.
 */
public final class PendingMoveRunnable implements Runnable {

  final MainBaseActivity  activity;
  final GameStorageProxy  proxy;
  public PendingMoveRunnable(MainBaseActivity activity, GameStorageProxy proxy) {
    this.activity = activity;
    this.proxy = proxy;
  }

  @Override
  public final void run() {
    this.activity.mGameTable.actionGameStorageProxy(this.proxy);
  }
}
