/*
 * Stand-in for Firebase Instance ID's FirebaseInstanceId (com.google.firebase:firebase-iid; no Firebase
 * project or Google service here): a plain stand-in. The token is a random id made once per run of the
 * app and the same for every call.
 */
package com.google.firebase.iid;

import java.util.UUID;

public class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private final String token = UUID.randomUUID().toString();

    private FirebaseInstanceId() {
    }

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        return token;
    }
}
