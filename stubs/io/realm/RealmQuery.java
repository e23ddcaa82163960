/*
 * Replacement for Realm Java's RealmQuery (small replacement): filters the stored objects of one class
 * by field values (field names as declared in the class).
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RealmQuery<E> {

    private final Class<E> clazz;
    private final List<E> objects;

    RealmQuery(Class<E> clazz, List<E> objects) {
        this.clazz = clazz;
        this.objects = objects;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        Field field = field(fieldName);
        List<E> matching = new ArrayList<>();
        for (E object : objects) {
            try {
                if (Objects.equals(field.get(object), value)) {
                    matching.add(object);
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return new RealmQuery<>(clazz, matching);
    }

    /**
     * The list is a copy fixed at this call, and it holds only objects stored when where() ran.
     * Realm's RealmResults update themselves as the data changes.
     */
    public RealmResults<E> findAll() {
        return new RealmResults<>(new ArrayList<>(objects));
    }

    public E findFirst() {
        return objects.isEmpty() ? null : objects.get(0);
    }

    private Field field(String fieldName) {
        for (Class<?> c = clazz; c != null && c != RealmObject.class; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        throw new IllegalArgumentException("Invalid field name: '" + fieldName + "' in " + clazz.getSimpleName());
    }
}
