// Stand-in for the Heap analytics SDK's com.heapanalytics.android.Heap (heap-android-client, not
// served by Maven Central here). Events, identity and user properties are kept in memory and written
// to the log only; nothing is sent over the network.
package com.heapanalytics.android;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Heap {
    private static final String TAG = "Heap";
    private static final List<String> events = new ArrayList<>();
    private static final Map<String, String> userProperties = new HashMap<>();
    private static String envId;
    private static String identity;

    private Heap() {
    }

    public static synchronized void init(Context context, String envId) {
        Heap.envId = envId;
        Log.i(TAG, "init " + envId);
    }

    /** Records one event with its properties (none when null). */
    public static synchronized void track(String event, Map<String, String> properties) {
        if (event == null) throw new IllegalArgumentException("event name is null");
        Map<String, String> props = properties == null ? Collections.<String, String>emptyMap() : properties;
        events.add(event + " " + props);
        Log.i(TAG, "track " + event + " " + props + (identity == null ? "" : " identity=" + identity));
    }

    public static synchronized void identify(String identity) {
        Heap.identity = identity;
        Log.i(TAG, "identify " + identity);
    }

    public static synchronized void addUserProperties(Map<String, String> properties) {
        if (properties == null) return;
        userProperties.putAll(properties);
        Log.i(TAG, "addUserProperties " + properties);
    }

    public static synchronized void resetIdentity() {
        identity = null;
        userProperties.clear();
        Log.i(TAG, "resetIdentity");
    }
}
