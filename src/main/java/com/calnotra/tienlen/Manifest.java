/*
 * Holds one permission-name string as a constant inside a nested permission class.
 */
package com.calnotra.tienlen;

/**
 * Wrapper class for AndroidManifest.xml
 * */
public final class Manifest {
    public final static class permission {
        public static final String C2D_MESSAGE="com.gamebaioffline.tienlenmiennam.permission.C2D_MESSAGE";
    }
}
