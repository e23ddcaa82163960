/*
 * Stand-in for the legacy Firebase client's Firebase (com.firebase:firebase-client-android 2.x; its server
 * cannot be reached here): a small replacement. A Firebase is a location in the in-memory tree of
 * memorydb.MemoryDb, the same tree the com.google.firebase.database stand-in uses; the URL's host is
 * ignored, its path is the location. Listener calls are posted to the main thread.
 */
package com.firebase.client;

import android.content.Context;

import java.net.URI;
import java.util.Collections;
import java.util.List;

import memorydb.Mapper;
import memorydb.MemoryDb;

public class Firebase {

    private final List<String> path;

    public Firebase(String url) {
        this(MemoryDb.path(Collections.emptyList(), URI.create(url).getPath()));
    }

    private Firebase(List<String> path) {
        this.path = path;
    }

    /**
     * Nothing to set up: the data lives in memory.
     */
    public static void setAndroidContext(Context context) {
    }

    public Firebase child(String pathString) {
        return new Firebase(MemoryDb.path(path, pathString));
    }

    /**
     * A child with a new key that sorts after every key pushed before; nothing is written.
     */
    public Firebase push() {
        return child(MemoryDb.pushKey());
    }

    /**
     * Replaces the data here with value (String, number, Boolean, Map, List or an object with public
     * getters or fields); null removes it.
     */
    public void setValue(Object value) {
        MemoryDb.write(Collections.singletonMap(path, Mapper.toNode(value)));
    }

    /**
     * onChildAdded for each child here now, in key order, then for each child added; onChildChanged and
     * onChildRemoved as children change or go.
     */
    public ChildEventListener addChildEventListener(final ChildEventListener listener) {
        MemoryDb.addChildListener(path, new MemoryDb.Listener(listener) {
            @Override
            public void onChildAdded(String key, Object node, String previousChildName) {
                listener.onChildAdded(new DataSnapshot(node), previousChildName);
            }

            @Override
            public void onChildChanged(String key, Object node, String previousChildName) {
                listener.onChildChanged(new DataSnapshot(node), previousChildName);
            }

            @Override
            public void onChildRemoved(String key, Object node) {
                listener.onChildRemoved(new DataSnapshot(node));
            }
        });
        return listener;
    }

    /**
     * Stops listener where it was added at this same location; registrations at other locations
     * (children included) stay.
     */
    public void removeEventListener(ChildEventListener listener) {
        MemoryDb.removeListener(path, listener);
    }
}
