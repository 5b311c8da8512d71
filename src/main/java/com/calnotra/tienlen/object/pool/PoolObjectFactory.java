/*
 * Supplies new objects when ObjectPool's stack is empty; a null result makes newObject throw.
 */
package com.calnotra.tienlen.object.pool;

public interface PoolObjectFactory {
    PoolObject createPoolObject();
}
