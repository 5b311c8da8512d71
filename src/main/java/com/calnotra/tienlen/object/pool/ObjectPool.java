/*
 * Fixed-capacity, synchronized stack of reusable PoolObjects. newObject pops the top object, or
 * asks the factory for a new one when the stack is empty. freeObject pushes an object back, or
 * drops it when the stack is full. Both paths run the object's initialize or finalize hook.
 */
package com.calnotra.tienlen.object.pool;

public class ObjectPool {

    private final PoolObject[] objects;
    private final PoolObjectFactory factory;
    /**
     * -1 means the stack is empty; otherwise top is the index of the last stored object.
     */
    private int top = -1;
    private final int maxSize;

    public ObjectPool(PoolObjectFactory factory, int maxSize) {
        this.factory = factory;
        this.objects = new PoolObject[maxSize];
        // Holds the last valid index, not the capacity. A capacity of 10 gives 9, so top can rise
        // to 9.
        this.maxSize = maxSize - 1;
    }

    public synchronized PoolObject newObject() {
        PoolObject object;

        if (top == -1) {
            object = factory.createPoolObject();
        } else {
            object = objects[top];
            top--;
        }
        // Runs for fresh and reused objects alike.
        object.initializePoolObject();
        return object;
    }

    public synchronized void freeObject(PoolObject object) {
        // A null argument is ignored.
        if (object != null) {
            object.finalizePoolObject();
            if (top < maxSize) {
                top++;
                objects[top] = object;
            }
        }
    }

}
