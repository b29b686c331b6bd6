// Stand-in for a style of the AppBrain SDK's offer-wall layouts: plain replacement so the project's
// code runs.
package com.appbrain.a;

public class at$d {
    /** The style's colours. */
    public at$g c;
    /** Where the style's vertical gradients end, in px. */
    public int d;
}
