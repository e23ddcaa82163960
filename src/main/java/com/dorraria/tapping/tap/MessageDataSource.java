package com.dorraria.tapping.tap;

import com.firebase.client.ChildEventListener;
import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;

/**
 * ChatActivity's message store: messages under messages/<convoId>, one pushed child each.
 */
public class MessageDataSource {

    private static final Firebase sRef = new Firebase("https://chat-demo.example/");

    /**
     * Messages already stored arrive first, then each new one. Pass the listener to stop.
     */
    public static MessagesListener addMessagesListener(String convoId, MessagesCallbacks callbacks) {
        MessagesListener listener = new MessagesListener(sRef.child("messages").child(convoId), callbacks);
        listener.ref.addChildEventListener(listener);
        return listener;
    }

    public static void saveMessage(Message message, String convoId) {
        sRef.child("messages").child(convoId).push().setValue(message);
    }

    public static void stop(MessagesListener listener) {
        listener.ref.removeEventListener(listener);
    }

    public interface MessagesCallbacks {
        void onMessageAdded(Message message);
    }

    public static class MessagesListener implements ChildEventListener {

        private final Firebase ref;
        private final MessagesCallbacks callbacks;

        MessagesListener(Firebase ref, MessagesCallbacks callbacks) {
            this.ref = ref;
            this.callbacks = callbacks;
        }

        @Override
        public void onChildAdded(DataSnapshot dataSnapshot, String s) {
            callbacks.onMessageAdded(dataSnapshot.getValue(Message.class));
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
