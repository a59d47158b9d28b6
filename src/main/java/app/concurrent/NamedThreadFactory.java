/*
 * Creates threads through the executor default factory, wrapping each task in a WrappedRunnable
 * first and naming every thread with the prefix exactly as given, with no counter appended.
 */
package app.concurrent;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import app.push.WrappedRunnable;

public final class NamedThreadFactory implements ThreadFactory {
    public final ThreadFactory defaultFactory = Executors.defaultThreadFactory();
    public final String namePrefix;

    public NamedThreadFactory(String namePrefix) {
        this.namePrefix = namePrefix;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread result = this.defaultFactory.newThread(new WrappedRunnable(runnable));
        result.setName(this.namePrefix);
        return result;
    }
}
