// Stand-in for the AppBrain SDK's drawable that gets a loaded bitmap as a level: plain replacement
// so the project's code runs.
package com.appbrain.d;

import android.content.Context;
import android.graphics.drawable.LevelListDrawable;

public class h extends LevelListDrawable {
    private final Context context;
    private final Runnable onLoaded;

    /** onLoaded runs once a bitmap is added; it may be null. */
    public h(Context context, Runnable onLoaded) {
        this.context = context;
        this.onLoaded = onLoaded;
    }

    /** The context whose resources the bitmap is drawn with. */
    public static Context a(h owner) {
        return owner.context;
    }

    /** Tells the drawable that its levels changed, so it is drawn again. */
    public static void b(h owner) {
        owner.invalidateSelf();
    }

    /** What runs once a bitmap is added, or null. */
    public static Runnable c(h owner) {
        return owner.onLoaded;
    }
}
