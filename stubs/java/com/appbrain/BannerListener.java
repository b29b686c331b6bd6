// Stand-in for the AppBrain SDK's banner listener: plain replacement so the project's code runs.
package com.appbrain;

public interface BannerListener {
    void onAdRequestDone(boolean success);

    void onClick();
}
