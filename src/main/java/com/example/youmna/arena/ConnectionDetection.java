/*
 * Wraps a Context and reports whether the active network is connected; the adapters create one on
 * each bind.
 */
package com.example.youmna.arena;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Asks the ConnectivityManager whether a network is up. */
public class ConnectionDetection {
    private final Context context;

    public ConnectionDetection(Context context) {
        this.context = context;
    }

    public boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and no active network both count as offline, so the method
        // returns false instead of throwing.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
