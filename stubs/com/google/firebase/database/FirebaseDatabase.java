// Stand-in for Firebase Realtime Database's FirebaseDatabase: the Realtime Database is a server
// that cannot be had here, so the database's tree is read from the JSON data file shipped with this
// stand-in (class-path resource com/google/firebase/database/database.json), once per instance.
package com.google.firebase.database;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class FirebaseDatabase {
    static final String DATA_FILE = "database.json";

    private Object tree;

    FirebaseDatabase() {}

    public DatabaseReference getReference() {
        return new DatabaseReference(this);
    }

    /** The whole tree as Map / List / String / Long / Double / Boolean values. */
    synchronized Object tree() throws IOException, JSONException {
        if (tree == null) {
            // The tree is loaded once from the bundled file and then kept; the real SDK syncs its
            // data from the database server.
            try (InputStream in = FirebaseDatabase.class.getResourceAsStream(DATA_FILE)) {
                if (in == null) throw new IOException("data file " + DATA_FILE + " is not on the class path");
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) bytes.write(buffer, 0, n);
                tree = fromJson(new JSONTokener(bytes.toString(StandardCharsets.UTF_8.name())).nextValue());
            }
        }
        return tree;
    }

    private static Object fromJson(Object json) throws JSONException {
        if (json instanceof JSONObject) {
            JSONObject object = (JSONObject) json;
            Map<String, Object> map = new LinkedHashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                Object value = fromJson(object.get(key));
                if (value != null) map.put(key, value);
            }
            return map.isEmpty() ? null : map;
        }
        if (json instanceof JSONArray) {
            JSONArray array = (JSONArray) json;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) list.add(fromJson(array.get(i)));
            return list;
        }
        if (json == JSONObject.NULL) return null;
        if (json instanceof Integer || json instanceof Short || json instanceof Byte) return ((Number) json).longValue();
        return json;
    }
}
