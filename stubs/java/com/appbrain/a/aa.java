// Stand-in for the AppBrain SDK's owner of its preferences: plain replacement so the project's code
// runs.
package com.appbrain.a;

import android.content.SharedPreferences;

public class aa {
    private final SharedPreferences preferences;

    public aa(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /** The owner's preferences. */
    public static SharedPreferences a(aa owner) {
        return owner.preferences;
    }
}
