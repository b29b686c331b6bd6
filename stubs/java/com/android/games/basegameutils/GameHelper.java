// Stand-in for the Play Games BaseGameUtils sample's GameHelper: plain replacement so the project's
// code runs. No network: "signing in" connects the in-memory client.
package com.android.games.basegameutils;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

import unnamed.GameHelperTask;

public class GameHelper {
    /** Delay before a start without sign-in reports "not signed in". */
    private static final long NOT_SIGNED_IN_DELAY_MS = 1000;

    private final BaseGameActivity activity;
    private final GoogleApiClient client = new GoogleApiClient();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int maxAutoSignInAttempts = 3;
    private int autoSignInAttempts = 0;
    /** Set by a user-initiated sign-in and cleared by sign-out: later starts connect again. */
    private boolean connectOnStart = false;

    public GameHelper(BaseGameActivity activity) {
        this.activity = activity;
    }

    public GoogleApiClient getApiClient() {
        return client;
    }

    public void setMaxAutoSignInAttempts(int max) {
        maxAutoSignInAttempts = max;
    }

    /** Called from the activity's onStart. */
    public void onStart() {
        if (!connectOnStart && autoSignInAttempts < maxAutoSignInAttempts) {
            autoSignInAttempts++;
            connectOnStart = true;
        }
        if (connectOnStart) {
            client.connect();
            a(true);
        } else {
            handler.postDelayed(new GameHelperTask(this), NOT_SIGNED_IN_DELAY_MS);
        }
    }

    /** Called from the activity's onStop. */
    public void onStop() {
        handler.removeCallbacksAndMessages(null);
        client.disconnect();
    }

    public void beginUserInitiatedSignIn() {
        connectOnStart = true;
        client.connect();
        a(true);
    }

    public void signOut() {
        connectOnStart = false;
        client.disconnect();
    }

    /** Reports the sign-in result to the activity. */
    public void a(boolean signedIn) {
        if (signedIn) {
            activity.onSignInSucceeded();
        } else {
            activity.onSignInFailed();
        }
    }
}
