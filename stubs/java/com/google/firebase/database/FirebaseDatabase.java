// Stand-in for Firebase Realtime Database (FirebaseDatabase): one in-memory tree per process, no
// network. Values are stored as nested maps keyed by child name.
package com.google.firebase.database;

import com.google.firebase.database.core.Repo;

import java.util.HashMap;
import java.util.Map;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();
    final Map<String, Object> root = new HashMap<>();
    final Repo repo = new Repo();

    public static Repo a(FirebaseDatabase database) {
        return database.repo;
    }

    public static FirebaseDatabase getInstance() {
        // Needs no initialized FirebaseApp, unlike Firebase.
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }
}
