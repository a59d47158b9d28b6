// Stand-in for Firebase Remote Config's FirebaseRemoteConfig (firebase-config, not served by Maven
// Central here). There is no Remote Config server: a fetch succeeds with no new values, so the
// values read are the in-app defaults (empty, false or 0 for a key without one).
package com.google.firebase.remoteconfig;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();
    private final Map<String, String> defaults = new HashMap<>();

    @NonNull
    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    @NonNull
    public synchronized Task<Void> setDefaultsAsync(@NonNull Map<String, Object> defaultsMap) {
        defaults.clear();
        for (Map.Entry<String, Object> entry : defaultsMap.entrySet()) {
            defaults.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return Tasks.forResult(null);
    }

    @NonNull
    public Task<Void> fetch() {
        return Tasks.forResult(null);
    }

    @NonNull
    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        return fetch();
    }

    /** Makes the last fetched values current; true when that changed anything (never, with nothing fetched). */
    @NonNull
    public Task<Boolean> activate() {
        return Tasks.forResult(false);
    }

    @NonNull
    public Task<Boolean> fetchAndActivate() {
        return activate();
    }

    @NonNull
    public synchronized String getString(@NonNull String key) {
        String value = defaults.get(key);
        return value == null ? "" : value;
    }

    public boolean getBoolean(@NonNull String key) {
        String value = getString(key).trim().toLowerCase();
        return value.equals("true") || value.equals("1") || value.equals("yes") || value.equals("y") || value.equals("on");
    }

    public long getLong(@NonNull String key) {
        try {
            return Long.parseLong(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
