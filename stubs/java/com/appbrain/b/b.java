// Stand-in for the AppBrain SDK's message parser base: plain replacement so the project's code
// runs.
package com.appbrain.b;

public abstract class b {
    /** Builds a message from the input. */
    public abstract Object a(d input, f registry);
}
