// Stand-in for an item of the AppBrain SDK's offer-wall layouts: plain replacement so the project's
// code runs.
package com.appbrain.a;

import android.view.View;

public class at$a {
    /** Colours of the item's header. */
    public at$g e;
    /** What a click on the item's image does. */
    public View.OnClickListener f;
}
