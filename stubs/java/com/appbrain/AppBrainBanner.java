// Stand-in for the AppBrain SDK's banner view: plain replacement so the project's code runs.
package com.appbrain;

import android.content.Context;
import android.view.View;

public class AppBrainBanner extends View {
    public AppBrainBanner(Context context) {
        super(context);
    }
}
