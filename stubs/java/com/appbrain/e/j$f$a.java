// Stand-in for the AppBrain SDK's config request builder: plain replacement so the project's code
// runs.
package com.appbrain.e;

public class j$f$a {
    j$f$a() {
    }

    /** Builds the request. */
    public j$f d() {
        return new j$f();
    }
}
