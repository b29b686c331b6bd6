// Stand-in for the AppBrain SDK's dismissable dialog owner: plain replacement so the project's code
// runs.
package com.appbrain.a;

import android.app.Dialog;

public class ak {
    private final Dialog dialog;

    public ak(Dialog dialog) {
        this.dialog = dialog;
    }

    /** Dismisses the owner's dialog. */
    public static void a(ak owner) {
        owner.dialog.dismiss();
    }
}
