// Stand-in for a colour set of the AppBrain SDK's offer-wall layouts: plain replacement so the
// project's code runs.
package com.appbrain.a;

public class at$g {
    /** Gradient start (also the arrow colour). */
    public int d;
    /** Gradient end. */
    public int e;
    /** Fill colour. */
    public int h;
}
