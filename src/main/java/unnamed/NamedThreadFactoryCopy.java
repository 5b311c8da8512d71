package unnamed;

import java.util.concurrent.ThreadFactory;

/**
 * Same behaviour as NamedThreadFactory: one shared name for all threads created.
 */
public final class NamedThreadFactoryCopy implements ThreadFactory {
    final String name;

    public NamedThreadFactoryCopy(String name) {
        this.name = name;
    }

    @Override
    public Thread newThread(Runnable r) {
        return new Thread(r, name);
    }
}
