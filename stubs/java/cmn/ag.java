// Stand-in for the AppBrain common library's async task: plain replacement so the project's code
// runs. execute() runs a() on a background thread and hands its result to a(Object) on the main
// thread.
package cmn;

import android.os.Handler;
import android.os.Looper;

public abstract class ag {
    /** The work, off the main thread. */
    protected abstract Object a();

    /** Takes the work's result, on the main thread. */
    protected abstract void a(Object result);

    public final void execute() {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Object result = a();
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        a(result);
                    }
                });
            }
        }).start();
    }
}
