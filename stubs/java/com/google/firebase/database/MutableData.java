// Stand-in for Firebase Realtime Database (MutableData).
package com.google.firebase.database;

import com.google.firebase.database.core.Path;

public class MutableData {
    private final Object holder;
    private final Path path;

    /** The third argument stands for the library's synthetic access marker and is ignored. */
    public MutableData(Object holder, Path path, Object marker) {
        this.holder = holder;
        this.path = path;
    }

    public static Object a(MutableData data) {
        return data.holder;
    }

    public static Path b(MutableData data) {
        return data.path;
    }
}
