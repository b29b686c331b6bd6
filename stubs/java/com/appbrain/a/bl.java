// Stand-in for the AppBrain SDK's banner controller: plain replacement so the project's code runs.
// Showing a config makes the banner's view visible.
package com.appbrain.a;

import android.view.View;

import com.appbrain.e.j$b;

public class bl {
    private final View view;
    private j$b config;

    public bl(View view) {
        this.view = view;
    }

    /** The banner's view. */
    public static View a(bl banner) {
        return banner.view;
    }

    /** Shows the banner for the config; true when it is shown. */
    public static boolean a(bl banner, j$b config) {
        banner.config = config;
        banner.view.setVisibility(View.VISIBLE);
        return true;
    }
}
