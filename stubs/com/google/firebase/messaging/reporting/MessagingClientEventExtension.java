package com.google.firebase.messaging.reporting;

// Stand-in for Firebase messaging's MessagingClientEventExtension (firebase-messaging is not in the
// build) that app.util.AppHelpers encodes.
public final class MessagingClientEventExtension {
}
