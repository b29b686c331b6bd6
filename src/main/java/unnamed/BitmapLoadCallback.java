/*
 * Runs when a result arrives in a: the result must be a Bitmap, which is added to owner as a
 * drawable for levels 9 to 11, and owner is then set to level 10, inside that range.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

public final class BitmapLoadCallback implements cmn.p {
    public BitmapLoadCallback(com.appbrain.d.h owner) {
        this.owner = owner;
    }
    final com.appbrain.d.h owner;

    public final void a(Object result) {
        Bitmap bitmap = (Bitmap) result;

        owner.addLevel(9, 11, new BitmapDrawable(com.appbrain.d.h.a(owner).getResources(), bitmap));
        com.appbrain.d.h.b(owner);

        owner.setLevel(10);
        // The runnable from h.c may be null, so it is run only when present.
        if (com.appbrain.d.h.c(owner) != null) {
            com.appbrain.d.h.c(owner).run();
        }
    }
}
