/*
 * Hooks that ObjectPool calls: initialize on each newObject, and finalize on each freeObject.
 */
package com.calnotra.tienlen.object.pool;

public interface PoolObject {

    void initializePoolObject();
    void finalizePoolObject();
}
