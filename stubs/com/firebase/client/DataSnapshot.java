/*
 * Stand-in for the legacy Firebase client's DataSnapshot (small replacement): the data of one location
 * of the in-memory tree at the time of an event.
 */
package com.firebase.client;

import memorydb.Mapper;

public class DataSnapshot {

    private final Object node;

    DataSnapshot(Object node) {
        this.node = node;
    }

    /**
     * The data as a valueType (a class with a no-argument constructor, filled through its public setters
     * and fields); null when there is no data.
     */
    public <T> T getValue(Class<T> valueType) {
        return Mapper.toClass(node, valueType);
    }
}
