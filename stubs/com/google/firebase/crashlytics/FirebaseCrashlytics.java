// Stand-in for Firebase Crashlytics' com.google.firebase.crashlytics.FirebaseCrashlytics
// (firebase-crashlytics, not served by Maven Central here): reports go to the log only; nothing is
// sent over the network.
package com.google.firebase.crashlytics;

import android.util.Log;

import androidx.annotation.NonNull;

public final class FirebaseCrashlytics {
    private static final String TAG = "FirebaseCrashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();
    private volatile String userId;

    private FirebaseCrashlytics() {
    }

    @NonNull
    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void recordException(@NonNull Throwable throwable) {
        Log.w(TAG, "non-fatal" + (userId == null ? "" : " (user " + userId + ")"), throwable);
    }

    public void log(@NonNull String message) {
        Log.i(TAG, message);
    }

    public void setUserId(@NonNull String identifier) {
        userId = identifier;
    }
}
