/*
 * Stand-in for the Firebase Realtime Database client: an immutable copy of the data at a location.
 * Models are filled from it by field name through Gson; keys without a field are ignored.
 */
package com.google.firebase.database;

import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private static final Gson GSON = new Gson();
    private final String key;
    private final Object value;
    /** A query's matching children; null for a location, whose children are made when asked for. */
    private final List<DataSnapshot> children;

    DataSnapshot(String key, Object value, List<DataSnapshot> children) {
        this.key = key;
        this.value = value;
        this.children = children;
    }

    DataSnapshot(String key, Object value) {
        this(key, value, null);
    }

    public String getKey() {
        return key;
    }

    /** The data as Map, List, String, Long, Double or Boolean; null where there is none. */
    public Object getValue() {
        return value;
    }

    public <T> T getValue(Class<T> valueType) {
        return convert(valueType);
    }

    public <T> T getValue(GenericTypeIndicator<T> typeIndicator) {
        return convert(typeIndicator.type());
    }

    public Iterable<DataSnapshot> getChildren() {
        return children != null ? children : Query.childrenOf(value);
    }

    public boolean hasChildren() {
        return getChildren().iterator().hasNext();
    }

    public DataSnapshot child(String path) {
        Object node = value;
        String name = key;
        for (String part : Query.segments(path)) {
            node = Query.childValue(node, part);
            name = part;
        }
        return new DataSnapshot(name, node);
    }

    private <T> T convert(Type type) {
        if (value == null) {
            return null;
        }
        // Gson fills the fields and turns a stored number into a String field's text. The real
        // client's mapper throws DatabaseException on such a type mismatch.
        T result = GSON.fromJson(GSON.toJsonTree(value), type);
        // Gson reads every number of an Object-typed field as a Double; the database keeps whole
        // numbers as Long, so those fields get the stored value itself.
        if (result != null && value instanceof Map && type instanceof Class) {
            for (Field field : ((Class<?>) type).getDeclaredFields()) {
                Object raw = ((Map<?, ?>) value).get(field.getName());
                if (field.getType() == Object.class && raw != null && !Modifier.isStatic(field.getModifiers())) {
                    try {
                        field.setAccessible(true);
                        field.set(result, raw);
                    } catch (IllegalAccessException e) {
                        throw new DatabaseException(e.getMessage());
                    }
                }
            }
        }
        return result;
    }
}
