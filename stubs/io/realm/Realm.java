/*
 * Replacement for Realm Java's Realm (io.realm is served, but its native library is built for Android
 * only and cannot load on the JVM): a small in-memory replacement. One process-wide store holds the
 * objects of each class in creation order; each thread gets its own Realm instance, and changes are
 * allowed only inside a write transaction, as with Realm.
 */
package io.realm;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Realm {

    private static final Map<Class<?>, List<Object>> STORE = new HashMap<>();
    private static final ThreadLocal<Realm> INSTANCES = ThreadLocal.withInitial(Realm::new);

    private boolean inTransaction;

    private Realm() {
    }

    /**
     * Nothing to set up: the store lives in memory.
     */
    public static synchronized void init(Context context) {
    }

    public static Realm getDefaultInstance() {
        return INSTANCES.get();
    }

    /**
     * Nothing to release.
     */
    public void close() {
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        List<E> objects = new ArrayList<>();
        synchronized (STORE) {
            List<Object> stored = STORE.get(clazz);
            if (stored != null) {
                for (Object object : stored) {
                    objects.add(clazz.cast(object));
                }
            }
        }
        return new RealmQuery<>(clazz, objects);
    }

    public void beginTransaction() {
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        inTransaction = true;
    }

    public void commitTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
        inTransaction = false;
    }

    /**
     * Runs transaction inside beginTransaction/commitTransaction. If it throws, the transaction is
     * ended and the exception passed on; changes already made stay (there is no rollback).
     */
    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
        } finally {
            inTransaction = false;
        }
    }

    /**
     * A new object of clazz (made with its no-argument constructor), stored; its setters change the
     * stored object.
     */
    public <E extends RealmModel> E createObject(Class<E> clazz) {
        checkInTransaction();
        E object;
        try {
            object = clazz.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create " + clazz.getName(), e);
        }
        synchronized (STORE) {
            STORE.computeIfAbsent(clazz, c -> new ArrayList<>()).add(object);
        }
        return object;
    }

    /**
     * Deletes every stored object of clazz.
     */
    public void delete(Class<? extends RealmModel> clazz) {
        checkInTransaction();
        synchronized (STORE) {
            STORE.remove(clazz);
        }
    }

    private void checkInTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    public interface Transaction {
        void execute(Realm realm);
    }
}
