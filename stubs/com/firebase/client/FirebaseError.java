/*
 * Stand-in for the legacy Firebase client's FirebaseError (small replacement): the in-memory database
 * never cancels a listener, so none is ever made.
 */
package com.firebase.client;

public class FirebaseError {

    private FirebaseError() {
    }
}
