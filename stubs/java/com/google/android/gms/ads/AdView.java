// Stand-in for Google Mobile Ads' banner AdView: plain replacement so the project's code runs. A
// plain View inflated from XML; it shows nothing and records its state (also logged under the tag
// "AdView"), with no network.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class AdView extends View {
    private static final String TAG = "AdView";

    private AdRequest request;
    private boolean loaded;
    private boolean paused;
    private boolean destroyed;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
        request = adRequest;
        loaded = true;
        Log.i(TAG, "loadAd");
    }

    public void pause() {
        paused = true;
        Log.i(TAG, "pause");
    }

    public void resume() {
        paused = false;
        Log.i(TAG, "resume");
    }

    public void destroy() {
        destroyed = true;
        loaded = false;
        Log.i(TAG, "destroy");
    }
}
