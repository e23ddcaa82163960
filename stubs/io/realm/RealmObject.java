/*
 * Replacement for Realm Java's RealmObject (small replacement): base class of the app's stored records.
 * Stored objects are plain Java objects held in memory by Realm.
 */
package io.realm;

public abstract class RealmObject implements RealmModel {
}
