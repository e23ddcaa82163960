/*
 * Stand-in for the Firebase Realtime Database SDK's FirebaseDatabase (com.google.firebase:firebase-database,
 * not served; its server cannot be reached here): a small replacement whose references read and write the
 * in-memory tree in memorydb.MemoryDb, shared with the com.firebase.client stand-in.
 */
package com.google.firebase.database;

import java.util.Collections;

public class FirebaseDatabase {

    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    private FirebaseDatabase() {
    }

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(Collections.emptyList());
    }

    /**
     * path is relative to the root; it may hold several keys ("users/42").
     */
    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }
}
