/*
 * Provides logging hooks whose bodies are empty, so calling them has no effect.
 */
package com.calnotra.tienlen.debug;

public class DebugTool {

    public static void loge(String msg) {
    }

    public static void printStackTrace(Exception exception) {
    }
}
