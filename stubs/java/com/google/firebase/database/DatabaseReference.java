// Stand-in for Firebase Realtime Database (DatabaseReference): writes values and maps into the
// in-memory tree of FirebaseDatabase and reports the write as complete.
package com.google.firebase.database;

import com.google.firebase.database.core.Path;

import java.util.HashMap;
import java.util.Map;

public class DatabaseReference extends Query {

    public interface CompletionListener {
        void onComplete(DatabaseError databaseError, DatabaseReference databaseReference);
    }

    DatabaseReference(FirebaseDatabase database, String path) {
        super(database, path);
    }

    /**
     * Returns an empty path whatever this reference points to, unlike the real one, which returns
     * its own path.
     */
    public Path zzcmu() {
        return new Path();
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(database, path.isEmpty() ? pathString : path + "/" + pathString);
    }

    public void setValue(Object value, CompletionListener listener) {
        setValue(value);
        // Called at once, on the caller's thread, before returning; the real database reports
        // completion later.
        if (listener != null) listener.onComplete(null, this);
    }

    @SuppressWarnings("unchecked")
    public void setValue(Object value) {
        Map<String, Object> node = database.root;
        String[] parts = path.split("/");
        for (int i = 0; i < parts.length - 1; i++) {
            Object next = node.get(parts[i]);
            if (!(next instanceof Map)) {
                next = new HashMap<String, Object>();
                node.put(parts[i], next);
            }
            node = (Map<String, Object>) next;
        }
        if (value == null) {
            node.remove(parts[parts.length - 1]);
        } else {
            node.put(parts[parts.length - 1], value instanceof Map ? copy((Map<String, Object>) value) : value);
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> copy(Map<String, Object> map) {
        Map<String, Object> result = new HashMap<>();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            Object value = entry.getValue();
            if (value != null) result.put(entry.getKey(), value instanceof Map ? copy((Map<String, Object>) value) : value);
        }
        return result;
    }
}
