// Stand-in for Firebase Realtime Database's DataSnapshot: an immutable copy of the data at one
// location of the stand-in's tree. getValue(Class) maps JSON objects onto classes by field name:
// through the constructor whose parameter types match the class's declared instance fields in
// declaration order (Kotlin data classes), or else a no-argument constructor and field writes.
package com.google.firebase.database;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public final class DataSnapshot {
    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    /** The last segment of this location's path; null for the root. */
    public String getKey() {
        return key;
    }

    /** Children in Firebase key order: 32-bit integer keys numerically first, then the others as strings. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            List<String> keys = new ArrayList<>();
            for (Object k : ((Map<?, ?>) value).keySet()) keys.add((String) k);
            keys.sort(DataSnapshot::compareKeys);
            for (String k : keys) children.add(new DataSnapshot(k, ((Map<?, ?>) value).get(k)));
        } else if (value instanceof List) {
            List<?> list = (List<?>) value;
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) != null) children.add(new DataSnapshot(String.valueOf(i), list.get(i)));
            }
        }
        return children;
    }

    @SuppressWarnings("unchecked")
    public <T> T getValue(Class<T> valueType) {
        return (T) convert(value, valueType);
    }

    private static int compareKeys(String a, String b) {
        Integer ia = asInt(a), ib = asInt(b);
        if (ia != null && ib != null) return ia.compareTo(ib);
        if (ia != null) return -1;
        if (ib != null) return 1;
        return a.compareTo(b);
    }

    private static Integer asInt(String key) {
        if (!key.matches("-?(0|[1-9]\\d{0,9})") || key.equals("-0")) return null;
        long n = Long.parseLong(key);
        return n >= Integer.MIN_VALUE && n <= Integer.MAX_VALUE ? (int) n : null;
    }

    private static Object convert(Object value, Class<?> type) {
        if (value == null) return null;
        if (type == Object.class) return value;
        if (type == String.class) {
            if (value instanceof String) return value;
        } else if (type == Boolean.class || type == boolean.class) {
            if (value instanceof Boolean) return value;
        } else if (type.isPrimitive() || Number.class.isAssignableFrom(type)) {
            if (value instanceof Number) return number((Number) value, type);
        } else if (Map.class.isAssignableFrom(type)) {
            if (value instanceof Map) return value;
        } else if (List.class.isAssignableFrom(type)) {
            if (value instanceof List) return value;
        } else if (value instanceof Map) {
            return toObject((Map<?, ?>) value, type);
        }
        throw new DatabaseException("Failed to convert value of type " + value.getClass().getName() + " to " + type.getName());
    }

    private static Object number(Number n, Class<?> type) {
        if (type == Double.class || type == double.class) return n.doubleValue();
        if (type == Float.class || type == float.class) return n.floatValue();
        double d = n.doubleValue();
        if (n instanceof Double && d != Math.rint(d)) {
            throw new DatabaseException("Failed to convert a fractional number " + n + " to " + type.getName());
        }
        long l = n.longValue();
        if (type == Long.class || type == long.class || type == Number.class) return l;
        if (type == Integer.class || type == int.class) {
            if (l == (int) l) return (int) l;
        } else if (type == Short.class || type == short.class) {
            if (l == (short) l) return (short) l;
        } else if (type == Byte.class || type == byte.class) {
            if (l == (byte) l) return (byte) l;
        }
        throw new DatabaseException("Failed to convert " + n + " to " + type.getName());
    }

    private static Object toObject(Map<?, ?> map, Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Field field : type.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic()) fields.add(field);
        }
        Class<?>[] fieldTypes = new Class<?>[fields.size()];
        for (int i = 0; i < fieldTypes.length; i++) fieldTypes[i] = fields.get(i).getType();
        try {
            // Unlike the real SDK, whose mapper needs a no-argument constructor and throws for a
            // class without one, this stub first looks for a constructor whose parameter types are
            // the declared instance fields in order, so such classes still map; a field absent
            // from the data is passed as zero, false or null.
            for (Constructor<?> constructor : type.getDeclaredConstructors()) {
                if (!Arrays.equals(constructor.getParameterTypes(), fieldTypes)) continue;
                Object[] args = new Object[fieldTypes.length];
                for (int i = 0; i < args.length; i++) {
                    Object raw = map.get(fields.get(i).getName());
                    args[i] = raw == null ? missing(fieldTypes[i]) : convert(raw, fieldTypes[i]);
                }
                constructor.setAccessible(true);
                return constructor.newInstance(args);
            }
            Constructor<?> constructor;
            try {
                constructor = type.getDeclaredConstructor();
            } catch (NoSuchMethodException e) {
                throw new DatabaseException("Class " + type.getName()
                        + " has neither a no-argument constructor nor one taking its fields in order");
            }
            constructor.setAccessible(true);
            Object object = constructor.newInstance();
            for (Field field : fields) {
                Object raw = map.get(field.getName());
                if (raw == null) continue;
                // Unlike the real SDK, which fills only public fields and properties with setters,
                // this stub writes every non-static, non-synthetic declared field through
                // reflection, private ones included.
                field.setAccessible(true);
                field.set(object, convert(raw, field.getType()));
            }
            return object;
        } catch (InvocationTargetException e) {
            throw new DatabaseException("Failed to create " + type.getName() + ": " + e.getCause(), e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Failed to create " + type.getName() + ": " + e, e);
        }
    }

    /** The value passed for a field missing from the data: zero/false for primitives, else null. */
    private static Object missing(Class<?> type) {
        if (!type.isPrimitive()) return null;
        if (type == boolean.class) return false;
        if (type == char.class) return '\0';
        return number(0L, type);
    }
}
