/*
 * Stand-in for the Firebase Realtime Database SDK's ValueEventListener (small replacement). Called on the
 * main thread.
 */
package com.google.firebase.database;

public interface ValueEventListener {

    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
