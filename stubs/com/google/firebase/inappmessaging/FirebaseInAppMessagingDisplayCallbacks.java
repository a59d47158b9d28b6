// Stand-in for Firebase In-App Messaging's FirebaseInAppMessagingDisplayCallbacks
// (firebase-inappmessaging, not served by Maven Central here): what the display reports back.
package com.google.firebase.inappmessaging;

public interface FirebaseInAppMessagingDisplayCallbacks {
}
