// Stand-in for Google Play services' GoogleApiClient: plain replacement so the project's code runs.
// It only remembers whether it is connected; nothing goes over the network.
package com.google.android.gms.common.api;

public class GoogleApiClient {
    private boolean connected;

    public void connect() {
        connected = true;
    }

    public void disconnect() {
        connected = false;
    }

    public boolean isConnected() {
        return connected;
    }
}
