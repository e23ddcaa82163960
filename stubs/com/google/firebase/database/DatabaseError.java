/*
 * Stand-in for the Firebase Realtime Database SDK's DatabaseError (small replacement): the in-memory
 * database never cancels a listener, so none is ever made.
 */
package com.google.firebase.database;

public class DatabaseError {

    private DatabaseError() {
    }
}
