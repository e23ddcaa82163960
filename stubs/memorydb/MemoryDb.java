/*
 * The in-memory tree database behind the Firebase Realtime Database stand-ins (com.google.firebase.database
 * and the older com.firebase.client, whose servers cannot be reached here): a small replacement of the
 * service, shared by both APIs. A node is a String, Long, Double, Boolean or a sorted map of child nodes;
 * a write builds new maps along its path, so a value handed out is never changed afterwards. Listener
 * calls are posted to the main thread, as the Firebase SDKs do.
 */
package memorydb;

import android.os.Handler;
import android.os.Looper;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.SortedMap;
import java.util.TreeMap;

public final class MemoryDb {

    /**
     * Keys that are 32-bit integers come first in numeric order, then the others in string order.
     */
    static final Comparator<String> KEY_ORDER = (a, b) -> {
        Integer x = asIndex(a);
        Integer y = asIndex(b);
        if (x != null && y != null) {
            return x.compareTo(y);
        }
        if (x != null || y != null) {
            return x != null ? -1 : 1;
        }
        return a.compareTo(b);
    };

    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final int[] lastRandom = new int[12];
    private static long lastPushTime;

    private static Object root;
    private static final List<Registration> registrations = new ArrayList<>();

    private MemoryDb() {
    }

    /**
     * Receives the events of one registration, on the main thread.
     */
    public abstract static class Listener {
        /** The listener object the caller registered; removal finds the registration by it. */
        final Object owner;

        protected Listener(Object owner) {
            this.owner = owner;
        }

        public void onValue(String key, Object node) {
        }

        public void onChildAdded(String key, Object node, String previousChildName) {
        }

        public void onChildChanged(String key, Object node, String previousChildName) {
        }

        public void onChildRemoved(String key, Object node) {
        }
    }

    private static final class Registration {
        final List<String> path;
        final Listener listener;
        final boolean children;
        Object last;

        Registration(List<String> path, Listener listener, boolean children, Object last) {
            this.path = path;
            this.listener = listener;
            this.children = children;
            this.last = last;
        }
    }

    /**
     * "a/b//c" and "/a/b/c/" are both [a, b, c].
     */
    public static List<String> path(List<String> parent, String relative) {
        List<String> path = new ArrayList<>(parent);
        for (String segment : relative.split("/")) {
            if (!segment.isEmpty()) {
                path.add(segment);
            }
        }
        return Collections.unmodifiableList(path);
    }

    public static String key(List<String> path) {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    /**
     * A new child key: eight characters of the current time, then twelve random ones; keys made
     * later sort after keys made earlier, also within one millisecond.
     */
    public static synchronized String pushKey() {
        long now = Math.max(System.currentTimeMillis(), lastPushTime);
        if (now == lastPushTime) {
            int i = lastRandom.length - 1;
            while (i >= 0 && lastRandom[i] == 63) {
                lastRandom[i--] = 0;
            }
            if (i < 0) {
                now++;
                randomize();
            } else {
                lastRandom[i]++;
            }
        } else {
            randomize();
        }
        lastPushTime = now;
        char[] key = new char[20];
        for (int i = 7; i >= 0; i--) {
            key[i] = PUSH_CHARS.charAt((int) (now % 64));
            now /= 64;
        }
        for (int i = 0; i < 12; i++) {
            key[8 + i] = PUSH_CHARS.charAt(lastRandom[i]);
        }
        return new String(key);
    }

    private static void randomize() {
        for (int i = 0; i < lastRandom.length; i++) {
            lastRandom[i] = RANDOM.nextInt(64);
        }
    }

    /**
     * Writes all values (already converted with Mapper.toNode; null deletes) at once, then tells the
     * listeners whose data changed.
     */
    public static synchronized void write(Map<List<String>, Object> values) {
        for (Map.Entry<List<String>, Object> entry : values.entrySet()) {
            root = set(root, entry.getKey(), 0, entry.getValue());
        }
        for (Registration registration : new ArrayList<>(registrations)) {
            Object now = get(registration.path);
            Object before = registration.last;
            registration.last = now;
            if (!registration.children) {
                if (!Objects.equals(before, now)) {
                    post(registration, () -> registration.listener.onValue(key(registration.path), now));
                }
                continue;
            }
            SortedMap<String, Object> old = children(before);
            SortedMap<String, Object> current = children(now);
            for (Map.Entry<String, Object> child : old.entrySet()) {
                if (!current.containsKey(child.getKey())) {
                    post(registration, () -> registration.listener.onChildRemoved(child.getKey(), child.getValue()));
                }
            }
            String previous = null;
            for (Map.Entry<String, Object> child : current.entrySet()) {
                String previousChildName = previous;
                if (!old.containsKey(child.getKey())) {
                    post(registration, () -> registration.listener.onChildAdded(child.getKey(), child.getValue(), previousChildName));
                } else if (!Objects.equals(old.get(child.getKey()), child.getValue())) {
                    post(registration, () -> registration.listener.onChildChanged(child.getKey(), child.getValue(), previousChildName));
                }
                previous = child.getKey();
            }
        }
    }

    /**
     * Calls listener.onValue once with the current data at path.
     */
    public static synchronized void readOnce(List<String> path, Listener listener) {
        Object now = get(path);
        post(null, () -> listener.onValue(key(path), now));
    }

    /**
     * listener.onValue now with the current data at path, and again after each change there.
     */
    public static synchronized void addValueListener(List<String> path, Listener listener) {
        Object now = get(path);
        Registration registration = new Registration(path, listener, false, now);
        registrations.add(registration);
        post(registration, () -> listener.onValue(key(path), now));
    }

    /**
     * listener.onChildAdded for each child now at path, in key order; afterwards for each child
     * added, changed or removed there.
     */
    public static synchronized void addChildListener(List<String> path, Listener listener) {
        Registration registration = new Registration(path, listener, true, get(path));
        registrations.add(registration);
        String previous = null;
        for (Map.Entry<String, Object> child : children(registration.last).entrySet()) {
            String previousChildName = previous;
            post(registration, () -> listener.onChildAdded(child.getKey(), child.getValue(), previousChildName));
            previous = child.getKey();
        }
    }

    /**
     * Removes the registrations of owner made at exactly this path (not those at other paths).
     */
    public static synchronized void removeListener(List<String> path, Object owner) {
        registrations.removeIf(r -> r.listener.owner == owner && r.path.equals(path));
    }

    private static synchronized boolean isRegistered(Registration registration) {
        return registrations.contains(registration);
    }

    /**
     * Runs call on the main thread, unless the registration was removed before then.
     */
    private static void post(Registration registration, Runnable call) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (registration == null || isRegistered(registration)) {
                call.run();
            }
        });
    }

    private static Object get(List<String> path) {
        Object node = root;
        for (String segment : path) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<?, ?>) node).get(segment);
        }
        return node;
    }

    @SuppressWarnings("unchecked")
    private static SortedMap<String, Object> children(Object node) {
        return node instanceof SortedMap ? (SortedMap<String, Object>) node : new TreeMap<>(KEY_ORDER);
    }

    /**
     * node with value put at path (from index i); maps along the path are copied, empty ones dropped.
     */
    private static Object set(Object node, List<String> path, int i, Object value) {
        if (i == path.size()) {
            return value;
        }
        TreeMap<String, Object> map = new TreeMap<>(children(node));
        Object child = set(map.get(path.get(i)), path, i + 1, value);
        if (child == null) {
            map.remove(path.get(i));
        } else {
            map.put(path.get(i), child);
        }
        return map.isEmpty() ? null : Collections.unmodifiableSortedMap(map);
    }

    /**
     * The key as a non-negative int ("0", "17"), else null ("007", "a1", "99999999999").
     */
    static Integer asIndex(String key) {
        if (!key.matches("0|[1-9][0-9]{0,9}")) {
            return null;
        }
        long value = Long.parseLong(key);
        return value <= Integer.MAX_VALUE ? (int) value : null;
    }
}
