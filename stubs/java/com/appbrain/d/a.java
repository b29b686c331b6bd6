// Stand-in for the AppBrain SDK's shape drawable: plain replacement so the project's code runs.
package com.appbrain.d;

import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.Shape;

public class a extends ShapeDrawable {
    public a(Shape shape) {
        super(shape);
    }
}
