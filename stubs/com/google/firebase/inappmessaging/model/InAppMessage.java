// Stand-in for Firebase In-App Messaging's model.InAppMessage (firebase-inappmessaging, not served by
// Maven Central here): one campaign message to display.
package com.google.firebase.inappmessaging.model;

public abstract class InAppMessage {
}
