/*
 * A single shared User whose isAuthenticated returns false; all its other fields keep their
 * default values.
 */
package com.calnotra.tienlen.object;

public class NullUser extends User {
    private static final NullUser instance = new NullUser();

    public static NullUser getInstance() {
        return instance;
    }

    @Override
    public boolean isAuthenticated() {
        return false;
    }

    private NullUser() {
    }
}
