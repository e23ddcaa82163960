/*
 * Stand-in for the Firebase Realtime Database SDK's Query (small replacement): listening to the data at a
 * location of the in-memory tree (memorydb.MemoryDb). Listener calls are posted to the main thread.
 */
package com.google.firebase.database;

import java.util.List;

import memorydb.MemoryDb;

public class Query {

    final List<String> path;

    Query(List<String> path) {
        this.path = path;
    }

    /**
     * onDataChange with the current data now, and again after each change at or below this location.
     */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        MemoryDb.addValueListener(path, new ValueSink(listener));
        return listener;
    }

    /**
     * onDataChange once, with the current data.
     */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        MemoryDb.readOnce(path, new ValueSink(listener));
    }

    public DatabaseReference getRef() {
        return new DatabaseReference(path);
    }

    private static final class ValueSink extends MemoryDb.Listener {
        private final ValueEventListener listener;

        ValueSink(ValueEventListener listener) {
            super(listener);
            this.listener = listener;
        }

        @Override
        public void onValue(String key, Object node) {
            listener.onDataChange(new DataSnapshot(node));
        }
    }
}
