// Stand-in for the AppBrain SDK's button labels: plain replacement so the project's code runs.
// English labels only.
package com.appbrain.a;

public final class bs {
    private static final String[] LABELS =
            { "Open", "More apps", "Close", "Download", "Free", "Install" };

    private bs() {
    }

    /** The label with the given number in the given language ("" for an unknown number). */
    public static String a(int label, String language) {
        if (label < 0 || label >= LABELS.length) {
            return "";
        }
        return LABELS[label];
    }
}
