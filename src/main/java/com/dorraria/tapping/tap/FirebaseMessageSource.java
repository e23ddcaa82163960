/*
 * Reads and writes chat messages stored under conversations/<id> in a Firebase database.
 * saveMessage appends a message as a new child. addMessagesListener subscribes a
 * MessagesListenerFirebase to that same path and returns it, and stop unsubscribes it, so each
 * returned listener should later be passed to stop. The listener copies each child into a fresh
 * Conversion_Pojo and hands it to the caller's MessagesCallbacksFirebase.
 */
package com.dorraria.tapping.tap;

import com.firebase.client.ChildEventListener;
import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.dorraria.tapping.tap.pojo.Conversion_Pojo;
import com.dorraria.tapping.tap.utils.Constant;

public class FirebaseMessageSource {

    private static final Firebase sRef = new Firebase("https://chat-demo.example/");
    static DatabaseReference chatlistreference;
    static Query query;

    public FirebaseMessageSource() {
        chatlistreference = FirebaseDatabase.getInstance().getReference("conversations");
    }

    public static MessagesListenerFirebase addMessagesListener(String id, MessagesCallbacksFirebase callbacks) {
        // Points the shared static reference at this conversation; the listener below reads
        // through sRef instead.
        chatlistreference = FirebaseDatabase.getInstance().getReference("conversations").child(id);

        MessagesListenerFirebase listener = new MessagesListenerFirebase(callbacks);
        listener.ref = sRef.child("conversations").child(id);
        listener.ref.addChildEventListener(listener);
        return listener;
    }

    public static void saveMessage(Conversion_Pojo message, String id) {

        // push() adds a child under a new unique key, so each call stores a separate message
        // rather than overwriting one.
        sRef.child("conversations").child(id).push().setValue(message);
    }

    public static void stop(MessagesListenerFirebase listener) {
        // ref is set only in addMessagesListener, so the listener passed here must come from that
        // method.
        listener.ref.removeEventListener(listener);
    }

    public interface MessagesCallbacksFirebase {
        void onMessageAdded(Conversion_Pojo message);
    }

    public static class MessagesListenerFirebase implements ChildEventListener {

        private MessagesCallbacksFirebase callbacks;
        private Firebase ref;

        MessagesListenerFirebase(MessagesCallbacksFirebase callbacks) {
            this.callbacks = callbacks;
        }

        @Override
        public void onChildAdded(DataSnapshot dataSnapshot, String s) {
            Conversion_Pojo stored = dataSnapshot.getValue(Conversion_Pojo.class);
            Conversion_Pojo message = new Conversion_Pojo();
            message.setType(stored.getType());
            message.setContent(stored.getContent());
            message.setFromID(stored.getFromID());
            message.setToID(stored.getToID());
            message.setTimeStamp(stored.getTimeStamp());
            message.setRead(stored.isRead());
            if (callbacks != null) {
                callbacks.onMessageAdded(message);
                Constant.l("messageadded callback");
            }

        }

        @Override
        public void onChildChanged(DataSnapshot dataSnapshot, String s) { }

        @Override
        public void onChildRemoved(DataSnapshot dataSnapshot) { }

        @Override
        public void onChildMoved(DataSnapshot dataSnapshot, String s) { }

        @Override
        public void onCancelled(FirebaseError firebaseError) { }
    }
}
