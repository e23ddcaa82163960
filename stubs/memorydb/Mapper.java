/*
 * Value conversion for the in-memory stand-in of the Firebase Realtime Database (see MemoryDb), shared by
 * com.google.firebase.database and com.firebase.client: a small replacement of the SDKs' class mapping.
 * Written values become nodes (numbers as Long or Double, a Date as its epoch milliseconds, Maps and
 * Lists as child maps, other objects through their public getters and public fields); nodes are read
 * back as plain values or as objects of a class with a no-argument constructor, through its public
 * setters and public fields.
 */
package memorydb;

import android.util.Log;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

public final class Mapper {

    private Mapper() {
    }

    /**
     * value as a node; null, and maps or objects without any non-null value, give null (no node).
     */
    public static Object toNode(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Double || value instanceof Float) {
            return ((Number) value).doubleValue();
        }
        // Every other Number, including Short, Byte, BigInteger and BigDecimal, is cut to a long
        // here. Firebase's mapper throws for number types other than int, long, float and double.
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        if (value instanceof Date) {
            return ((Date) value).getTime();
        }
        TreeMap<String, Object> map = new TreeMap<>(MemoryDb.KEY_ORDER);
        // Keys of any type go through String.valueOf here, so an Integer key 5 gives "5". Firebase
        // throws for maps with non-String keys.
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                putNode(map, String.valueOf(entry.getKey()), entry.getValue());
            }
        } else if (value instanceof Collection) {
            int index = 0;
            for (Object element : (Collection<?>) value) {
                putNode(map, String.valueOf(index++), element);
            }
        } else {
            for (Method getter : value.getClass().getMethods()) {
                String name = getterProperty(getter);
                if (name != null) {
                    putNode(map, name, invoke(getter, value));
                }
            }
            for (Field field : value.getClass().getFields()) {
                if (isProperty(field) && !map.containsKey(field.getName())) {
                    try {
                        putNode(map, field.getName(), field.get(value));
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        // An object whose class has no getters or public fields also gives null here. Firebase
        // throws for a class with no properties to serialize.
        return map.isEmpty() ? null : Collections.unmodifiableSortedMap(map);
    }

    /**
     * node as Firebase's getValue() gives it: null, String, Long, Double, Boolean, a List (children
     * keyed 0, 1, 2...) or a Map.
     */
    public static Object toPlain(Object node) {
        if (!(node instanceof SortedMap)) {
            return node;
        }
        SortedMap<String, Object> children = children(node);
        List<Object> list = asList(children);
        if (list != null) {
            List<Object> plain = new ArrayList<>();
            for (Object element : list) {
                plain.add(toPlain(element));
            }
            return plain;
        }
        Map<String, Object> map = new LinkedHashMap<>();
        for (Map.Entry<String, Object> child : children.entrySet()) {
            map.put(child.getKey(), toPlain(child.getValue()));
        }
        return map;
    }

    /**
     * node as an object of type; null for no node.
     */
    public static <T> T toClass(Object node, Class<T> type) {
        @SuppressWarnings("unchecked")
        T value = (T) convert(node, type);
        return value;
    }

    private static Object convert(Object node, Type type) {
        Class<?> raw = (Class<?>) (type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type);
        if (node == null) {
            return null;
        }
        if (raw == Object.class) {
            return toPlain(node);
        }
        if (raw == String.class || raw == Boolean.class || raw == boolean.class) {
            return check(node, raw == String.class ? String.class : Boolean.class, raw);
        }
        if (raw.isPrimitive() || Number.class.isAssignableFrom(raw)) {
            Number number = (Number) check(node, Number.class, raw);
            if (raw == int.class || raw == Integer.class) {
                // Narrowing is silent here: a stored Long of 3000000000 gives intValue()
                // -1294967296. Firebase throws when the value is outside the 32-bit range.
                return number.intValue();
            } else if (raw == long.class || raw == Long.class) {
                return number.longValue();
            } else if (raw == double.class || raw == Double.class) {
                return number.doubleValue();
            } else if (raw == float.class || raw == Float.class) {
                return number.floatValue();
            } else if (raw == short.class || raw == Short.class) {
                // Firebase refuses to deserialize into short and byte. This code converts with
                // shortValue() and byteValue(), which wrap out-of-range values.
                return number.shortValue();
            } else if (raw == byte.class || raw == Byte.class) {
                return number.byteValue();
            }
            return number;
        }
        if (raw == Date.class) {
            return new Date(((Number) check(node, Number.class, raw)).longValue());
        }
        if (raw.isEnum()) {
            return enumValue(raw, (String) check(node, String.class, raw));
        }
        SortedMap<String, Object> children = children(check(node, SortedMap.class, raw));
        if (Map.class.isAssignableFrom(raw)) {
            Map<String, Object> map = new HashMap<>();
            for (Map.Entry<String, Object> child : children.entrySet()) {
                map.put(child.getKey(), convert(child.getValue(), typeArgument(type, 1)));
            }
            return map;
        }
        if (Collection.class.isAssignableFrom(raw)) {
            List<Object> list = asList(children);
            List<Object> converted = new ArrayList<>();
            for (Object element : list != null ? list : new ArrayList<>(children.values())) {
                converted.add(convert(element, typeArgument(type, 0)));
            }
            return converted;
        }
        return toBean(children, raw);
    }

    private static Object toBean(SortedMap<String, Object> children, Class<?> raw) {
        Object bean;
        try {
            Constructor<?> constructor = raw.getDeclaredConstructor();
            constructor.setAccessible(true);
            bean = constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Class " + raw.getName() + " does not define a no-argument constructor", e);
        }
        for (Map.Entry<String, Object> child : children.entrySet()) {
            try {
                if (!setProperty(bean, child.getKey(), child.getValue())) {
                    Log.w("Firebase", "No setter/field for " + child.getKey() + " found on class " + raw.getName());
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return bean;
    }

    private static boolean setProperty(Object bean, String name, Object node) throws ReflectiveOperationException {
        for (Method setter : bean.getClass().getMethods()) {
            if (!Modifier.isStatic(setter.getModifiers()) && setter.getParameterTypes().length == 1
                    && setter.getName().startsWith("set") && setter.getName().length() > 3
                    && name.equals(decapitalize(setter.getName().substring(3)))) {
                setter.invoke(bean, convert(node, setter.getGenericParameterTypes()[0]));
                return true;
            }
        }
        for (Field field : bean.getClass().getFields()) {
            if (isProperty(field) && !Modifier.isFinal(field.getModifiers()) && field.getName().equals(name)) {
                field.set(bean, convert(node, field.getGenericType()));
                return true;
            }
        }
        return false;
    }

    private static Object check(Object node, Class<?> expected, Class<?> target) {
        if (!expected.isInstance(node)) {
            throw new IllegalArgumentException("Failed to convert value of type " + node.getClass().getName()
                    + " to " + target.getName());
        }
        return node;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object enumValue(Class<?> raw, String name) {
        return Enum.valueOf((Class<? extends Enum>) raw, name);
    }

    private static Type typeArgument(Type type, int index) {
        if (type instanceof ParameterizedType) {
            Type[] arguments = ((ParameterizedType) type).getActualTypeArguments();
            if (index < arguments.length && (arguments[index] instanceof Class || arguments[index] instanceof ParameterizedType)) {
                return arguments[index];
            }
        }
        return Object.class;
    }

    /**
     * The children as a list when every key is an index and at least half the indexes are used.
     */
    private static List<Object> asList(SortedMap<String, Object> children) {
        int max = -1;
        for (String key : children.keySet()) {
            Integer index = MemoryDb.asIndex(key);
            if (index == null) {
                return null;
            }
            max = Math.max(max, index);
        }
        if (max >= 2 * children.size()) {
            return null;
        }
        List<Object> list = new ArrayList<>(Collections.nCopies(max + 1, null));
        for (Map.Entry<String, Object> child : children.entrySet()) {
            list.set(MemoryDb.asIndex(child.getKey()), child.getValue());
        }
        return list;
    }

    @SuppressWarnings("unchecked")
    private static SortedMap<String, Object> children(Object node) {
        return (SortedMap<String, Object>) node;
    }

    private static void putNode(Map<String, Object> map, String key, Object value) {
        Object node = toNode(value);
        if (node != null) {
            map.put(key, node);
        }
    }

    private static String getterProperty(Method method) {
        String name = method.getName();
        if (Modifier.isStatic(method.getModifiers()) || method.getParameterTypes().length != 0
                || method.getReturnType() == void.class || name.equals("getClass")) {
            return null;
        }
        if (name.startsWith("get") && name.length() > 3) {
            return decapitalize(name.substring(3));
        }
        boolean isBoolean = method.getReturnType() == boolean.class || method.getReturnType() == Boolean.class;
        if (isBoolean && name.startsWith("is") && name.length() > 2) {
            return decapitalize(name.substring(2));
        }
        return null;
    }

    private static boolean isProperty(Field field) {
        int modifiers = field.getModifiers();
        return !Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers);
    }

    private static Object invoke(Method getter, Object bean) {
        try {
            return getter.invoke(bean);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * "FromID" -> "fromID", "Read" -> "read", "URL" -> "URL".
     */
    private static String decapitalize(String name) {
        // Only a start of two capitals is kept as it is: "URL" stays "URL" and "URLName" stays
        // "URLName". Firebase lowercases the whole leading run of capitals, giving "url" and
        // "urlname".
        if (name.length() > 1 && Character.isUpperCase(name.charAt(0)) && Character.isUpperCase(name.charAt(1))) {
            return name;
        }
        return Character.toLowerCase(name.charAt(0)) + name.substring(1);
    }
}
