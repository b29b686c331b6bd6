// Stand-in for the AppBrain SDK's layered drawable: plain replacement so the project's code runs.
// It draws its layers as a LayerDrawable; the per-layer numbers are kept as given.
package com.appbrain.d;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

public class c extends LayerDrawable {
    private final float[] layerValues;

    public c(Drawable[] layers, float[] layerValues) {
        super(layers);
        this.layerValues = layerValues;
    }
}
