/*
 * Stand-in for the Firebase Realtime Database SDK's DataSnapshot (small replacement): the data at a
 * location of the in-memory tree at the time of an event.
 */
package com.google.firebase.database;

import memorydb.Mapper;

public class DataSnapshot {

    private final Object node;

    DataSnapshot(Object node) {
        this.node = node;
    }

    /**
     * null, String, Long, Double, Boolean, List or Map.
     */
    public Object getValue() {
        return Mapper.toPlain(node);
    }

    /**
     * The data as a valueType (a class with a no-argument constructor, filled through its public setters
     * and fields); null when there is no data.
     */
    public <T> T getValue(Class<T> valueType) {
        return Mapper.toClass(node, valueType);
    }
}
