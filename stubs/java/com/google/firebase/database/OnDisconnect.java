// Stand-in for Firebase Realtime Database (OnDisconnect).
package com.google.firebase.database;

import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.Repo;

/**
 * Nothing sets these fields; accessors return null.
 */
public class OnDisconnect {
    private Repo repo;
    private Path path;

    public static Path a(OnDisconnect onDisconnect) {
        return onDisconnect.path;
    }

    public static Repo b(OnDisconnect onDisconnect) {
        return onDisconnect.repo;
    }
}
