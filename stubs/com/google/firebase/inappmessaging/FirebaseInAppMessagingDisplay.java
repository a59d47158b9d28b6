// Stand-in for Firebase In-App Messaging's FirebaseInAppMessagingDisplay (firebase-inappmessaging,
// not served by Maven Central here): shows a campaign message in the app.
package com.google.firebase.inappmessaging;

import androidx.annotation.NonNull;

import com.google.firebase.inappmessaging.model.InAppMessage;

public interface FirebaseInAppMessagingDisplay {
    void displayMessage(@NonNull InAppMessage inAppMessage, @NonNull FirebaseInAppMessagingDisplayCallbacks callbacks);
}
