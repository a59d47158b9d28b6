// Stand-in for the Freshchat SDK's com.freshchat.consumer.sdk.Freshchat (not served by Maven Central
// here). There is no Freshchat service: no push is Freshchat's, the token is only kept, and the
// support conversations screen is not shown.
package com.freshchat.consumer.sdk;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.firebase.messaging.RemoteMessage;

public final class Freshchat {
    private static final String TAG = "Freshchat";
    private static Freshchat instance;
    private String pushRegistrationToken;

    private Freshchat() {
    }

    @NonNull
    public static synchronized Freshchat getInstance(@NonNull Context context) {
        if (instance == null) instance = new Freshchat();
        return instance;
    }

    public void setPushRegistrationToken(@NonNull String token) {
        pushRegistrationToken = token;
    }

    public static boolean isFreshchatNotification(@NonNull RemoteMessage remoteMessage) {
        return false;
    }

    public static void handleFcmMessage(@NonNull Context context, @NonNull RemoteMessage remoteMessage) {
        Log.i(TAG, "push ignored: no Freshchat service");
    }

    public static void showConversations(@NonNull Context context, @NonNull ConversationOptions conversationOptions) {
        Log.i(TAG, "conversations not available: no Freshchat service (" + conversationOptions.getTags() + ")");
    }
}
