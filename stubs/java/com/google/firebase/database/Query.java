// Stand-in for Firebase Realtime Database (Query): reads the in-memory tree of FirebaseDatabase.
package com.google.firebase.database;

import com.google.firebase.database.core.QuerySpec;
import com.google.firebase.database.core.Repo;

import java.util.Map;

public class Query {
    final FirebaseDatabase database;
    final String path;
    public final Repo aPi;

    Query(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
        this.aPi = database.repo;
    }

    public void removeEventListener(ValueEventListener listener) {
    }

    public QuerySpec zzcmv() {
        return new QuerySpec();
    }

    /** Calls the listener once with what is stored at this path now. */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        // Runs on the calling thread before returning; Firebase delivers it later.
        listener.onDataChange(new DataSnapshot(key(), read()));
    }

    String key() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    @SuppressWarnings("unchecked")
    Object read() {
        Object node = database.root;
        for (String part : path.split("/")) {
            if (part.isEmpty()) continue;
            if (!(node instanceof Map)) return null;
            node = ((Map<String, Object>) node).get(part);
        }
        return node;
    }
}
