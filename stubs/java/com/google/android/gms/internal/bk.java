// Stand-in for the Google Mobile Ads helper that maps an AdRequest error code to the error the
// mediation listeners take: plain replacement so the project's code runs.
package com.google.android.gms.internal;

public final class bk {
    /** The errors a mediation listener is told of. */
    public enum ErrorCode {
        INTERNAL_ERROR, INVALID_REQUEST, NETWORK_ERROR, NO_FILL
    }

    private bk() {
    }

    /** 0 internal error, 1 invalid request, 2 network error, 3 no fill; others are internal. */
    public static ErrorCode h(int errorCode) {
        ErrorCode[] codes = ErrorCode.values();
        if (errorCode >= 0 && errorCode < codes.length) {
            return codes[errorCode];
        }
        return ErrorCode.INTERNAL_ERROR;
    }
}
