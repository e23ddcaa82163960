/*
 * Replacement for Realm Java's RealmModel (io.realm; Realm's native library cannot load on the JVM):
 * small replacement, the marker type of storable classes.
 */
package io.realm;

public interface RealmModel {
}
