// Stand-in for the AppBrain common library's dp-to-px helpers: plain replacement so the project's
// code runs. It uses the system display density.
package cmn;

import android.content.res.Resources;

public final class q {
    private q() {
    }

    /** dp to px. */
    public static float a(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    /** dp to whole px. */
    public static float b(float dp) {
        return Math.round(a(dp));
    }
}
