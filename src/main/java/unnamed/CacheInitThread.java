/*
 * A named thread that holds the cache's monitor while it opens the condition variable and then
 * calls SimpleCache.a on the cache.
 */
package unnamed;

import android.os.ConditionVariable;

import com.google.android.exoplayer.upstream.cache.SimpleCache;

public class CacheInitThread extends Thread {

    final SimpleCache cache;
    final ConditionVariable conditionVariable;

    public CacheInitThread(SimpleCache cache, String name, ConditionVariable conditionVariable) {
        super(name);
        this.cache = cache;
        this.conditionVariable = conditionVariable;
    }

    @Override
    public void run() {
        // The lock is taken before open(). A waiter released by the condition variable that then
        // synchronizes on the same cache therefore blocks until SimpleCache.a has returned.
        synchronized (cache) {
            conditionVariable.open();
            SimpleCache.a(cache);
        }
    }
}
