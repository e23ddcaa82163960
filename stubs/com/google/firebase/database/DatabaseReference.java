/*
 * Stand-in for the Firebase Realtime Database SDK's DatabaseReference (small replacement): a location in
 * the in-memory tree (memorydb.MemoryDb). Writes take effect at once; the real methods return a Task,
 * which no caller here reads, so these return nothing.
 */
package com.google.firebase.database;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import memorydb.Mapper;
import memorydb.MemoryDb;

public class DatabaseReference extends Query {

    DatabaseReference(List<String> path) {
        super(path);
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(MemoryDb.path(path, pathString));
    }

    /**
     * A child with a new key that sorts after every key pushed before; nothing is written.
     */
    public DatabaseReference push() {
        return child(MemoryDb.pushKey());
    }

    /**
     * The last key of the location; null at the root.
     */
    public String getKey() {
        return MemoryDb.key(path);
    }

    /**
     * Replaces the data here with value (String, number, Boolean, Map, List or an object with public
     * getters or fields); null removes it.
     */
    public void setValue(Object value) {
        MemoryDb.write(Collections.singletonMap(path, Mapper.toNode(value)));
    }

    /**
     * Sets each key (a relative path) of update to its value, all at once; other children stay.
     */
    public void updateChildren(Map<String, Object> update) {
        Map<List<String>, Object> values = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : update.entrySet()) {
            values.put(MemoryDb.path(path, entry.getKey()), Mapper.toNode(entry.getValue()));
        }
        MemoryDb.write(values);
    }

    public void removeValue() {
        setValue(null);
    }
}
