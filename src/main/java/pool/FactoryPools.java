/*
 * Object pooling on top of androidx Pools: FactoryPool wraps a delegate pool, creates a fresh
 * object through its Factory when the delegate is empty, and passes every released object through
 * a Resetter before handing it to the delegate. Objects that implement Poolable have their pool
 * state flag flipped on each acquire and release. createPool builds a SynchronizedPool with a
 * do-nothing resetter.
 */
package pool;

import android.util.Log;

import androidx.core.util.Pools.SynchronizedPool;
import androidx.core.util.Pools.Pool;

public final class FactoryPools {

    public interface Factory<T> {
        T create();
    }

    public interface Resetter<T> {
        void reset(T t);
    }

    public interface Poolable {
        PoolState getPoolState();
    }

    public static final Resetter<Object> NO_OP_RESETTER = new Resetter<Object>() {
        @Override
        public void reset(Object o) {

        }
    };

    public static final class FactoryPool<T> implements Pool<T> {

        public final Factory<T> factory;
        public final Resetter<T> resetter;
        public final Pool<T> delegate;

        public FactoryPool(Pool<T> delegate, Factory<T> factory, Resetter<T> resetter) {
            this.delegate = delegate;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public final T acquire() {
           T result = delegate.acquire();
           if (result == null) {
               result = factory.create();
               if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                   result.getClass().toString();
               }
           }
           // The state is cast to PoolState.DefaultState, so a Poolable returning any other
           // PoolState type makes acquire throw ClassCastException.
           if (result instanceof Poolable) {
               ((PoolState.DefaultState) ((Poolable) result).getPoolState()).inPool = false;
           }
           return result;
        }

        @Override
        public final boolean release(T o) {
            if (o instanceof  Poolable) {
                ((PoolState.DefaultState) ((Poolable) o).getPoolState()).inPool = true;
            }
            resetter.reset(o);
            // The delegate's answer is returned unchanged; a SynchronizedPool already holding
            // maxPoolSize objects returns false and does not keep the object.
            return delegate.release(o);
        }
    }

    public static <T extends Poolable> Pool<T> createPool(int maxPoolSize, Factory<T> factory) {
        Pool<T> pool = new SynchronizedPool<>(maxPoolSize);
        Resetter<Object> resetter = NO_OP_RESETTER;
        return new FactoryPool<>(pool, factory, (Resetter<T>) resetter);
    }
}
