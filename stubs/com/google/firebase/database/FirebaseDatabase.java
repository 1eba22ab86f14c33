/*
 * Stand-in for the Firebase Realtime Database client (not served by the registry): a small
 * working database over a JSON tree, with only the members the app calls. The tree is read from
 * the JSON file named by the system property "firebase.database.file"; with none set the
 * database is empty. It is read-only, as the app only reads.
 */
package com.google.firebase.database;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseDatabase {
    public static final String FILE_PROPERTY = "firebase.database.file";
    private static FirebaseDatabase instance;
    private final String file;
    final Object root;

    private FirebaseDatabase(String file, Object root) {
        this.file = file;
        this.root = root;
    }

    /** The database of the file the setting names now; read again when the setting changes. */
    public static synchronized FirebaseDatabase getInstance() {
        // The real getInstance keeps one instance for the app. Here a changed property gives a new
        // instance over the newly read file.
        String file = System.getProperty(FILE_PROPERTY);
        if (instance == null || !java.util.Objects.equals(file, instance.file)) {
            instance = new FirebaseDatabase(file, load(file));
        }
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }

    private static Object load(String file) {
        if (file == null || file.isEmpty()) {
            return null;
        }
        try (Reader reader = Files.newBufferedReader(Paths.get(file), StandardCharsets.UTF_8)) {
            return toValue(JsonParser.parseReader(reader));
        } catch (IOException e) {
            throw new IllegalStateException("cannot read the database file " + file, e);
        }
    }

    /** JSON to the values the real client gives: Map, List, String, Long, Double, Boolean. */
    private static Object toValue(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return null;
        }
        if (element.isJsonObject()) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> entry : ((JsonObject) element).entrySet()) {
                Object value = toValue(entry.getValue());
                if (value != null) {
                    map.put(entry.getKey(), value);
                }
            }
            return map.isEmpty() ? null : map;
        }
        if (element.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement item : element.getAsJsonArray()) {
                list.add(toValue(item));
            }
            return list.isEmpty() ? null : list;
        }
        JsonPrimitive primitive = element.getAsJsonPrimitive();
        if (primitive.isBoolean()) {
            return primitive.getAsBoolean();
        }
        if (primitive.isNumber()) {
            double d = primitive.getAsDouble();
            return d == Math.rint(d) && Math.abs(d) < 9.007199254740992E15 ? (Object) (long) d : (Object) d;
        }
        return primitive.getAsString();
    }
}
