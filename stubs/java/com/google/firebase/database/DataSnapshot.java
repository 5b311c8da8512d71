// Stand-in for Firebase Realtime Database (DataSnapshot): a read-only view of one node of the
// in-memory tree.
package com.google.firebase.database;

import com.google.android.gms.internal.zzake;

import java.util.Map;

public class DataSnapshot {
    private final String key;
    private final Object value;
    private DatabaseReference reference;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    /**
     * Drops the node, so the value is null and exists() is false.
     */
    public DataSnapshot(DatabaseReference reference, zzake node) {
        this(reference.key(), null);
        this.reference = reference;
    }

    public static DatabaseReference a(DataSnapshot snapshot) {
        return snapshot.reference;
    }

    public boolean exists() {
        return value != null;
    }

    public String getKey() {
        return key;
    }

    public DataSnapshot child(String path) {
        Object node = value;
        for (String part : path.split("/")) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(part) : null;
        }
        return new DataSnapshot(path.substring(path.lastIndexOf('/') + 1), node);
    }

    public Object getValue() {
        return value;
    }

    public <T> T getValue(Class<T> valueType) {
        // Only casts, unlike the real conversion into the class.
        return valueType.cast(value);
    }
}
