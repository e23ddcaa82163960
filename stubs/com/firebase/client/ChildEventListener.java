/*
 * Stand-in for the legacy Firebase client's ChildEventListener (small replacement). Called on the main
 * thread; the in-memory database keeps children in key order and never moves or cancels.
 */
package com.firebase.client;

public interface ChildEventListener {

    void onChildAdded(DataSnapshot snapshot, String previousChildName);

    void onChildChanged(DataSnapshot snapshot, String previousChildName);

    void onChildRemoved(DataSnapshot snapshot);

    void onChildMoved(DataSnapshot snapshot, String previousChildName);

    void onCancelled(FirebaseError error);
}
