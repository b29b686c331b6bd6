// Stand-in for the AppBrain SDK's owner of an activity: plain replacement so the project's code
// runs.
package com.appbrain.a;

import android.app.Activity;

public class ac {
    private final Activity activity;

    public ac(Activity activity) {
        this.activity = activity;
    }

    /** The owner's activity. */
    public static Activity a(ac owner) {
        return owner.activity;
    }
}
