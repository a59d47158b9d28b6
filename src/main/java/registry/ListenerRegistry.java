/*
 * Groups Registration entries into lists keyed by string, keeping the keys in first-use order, and
 * answers which target types can be reached from a source type. bucketFor creates a key and its
 * list on first use and returns the stored list itself. findImplementations walks the keys in that
 * order. Both methods are synchronized on the instance.
 */
package registry;

import app.options.DataDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class ListenerRegistry {

    public final ArrayList keys = new ArrayList();
    public final HashMap listenersByKey = new HashMap();

    /**
     * Calling it twice with the same key adds no duplicate key and returns the same list.
     */
    public final synchronized List<Registration<?, ?>> bucketFor(String key) {
        if (!keys.contains(key)) {
            keys.add(key);
        }
        List bucket = (List) listenersByKey.get(key);
        if (bucket == null) {
            bucket = new ArrayList();
            listenersByKey.put(key, bucket);
        }
        return bucket;
    }

    public final synchronized <T, R> List<Class<R>> findImplementations(Class<T> sourceType, Class<R> targetType) {
        ArrayList<Class<R>> result = new ArrayList<>();
        int i = 0;
        int keysSize = keys.size();

        while (i < keysSize) {
            String key = (String) keys.get(i);
            List listeners = (List) listenersByKey.get(key);
            if (listeners == null) {
                // no bucket for this key
            } else {
                Iterator it = listeners.iterator();
                while (it.hasNext()) {
                    Registration reg = (Registration) it.next();
                    // A registration matches when the requested source is its source type or a
                    // subtype of it, and its target is the requested target or a subtype of it.
                    // Example: asking for (String, Object) matches a registration from Object to
                    // String. String is added only once, even if several keys register it.
                    if (reg.sourceType.isAssignableFrom(sourceType) &&
                            targetType.isAssignableFrom(reg.targetType)) {
                        if (!result.contains(reg.targetType)) {
                            result.add(reg.targetType);
                        }
                    }
                }
            }
            i = i + 1;
        }

        return result;
    }

    public static final class Registration<T, R> {

        public final Class<T> sourceType;
        public final Class<R> targetType;
        public final DataDecoder<T, R> listener;

        public Registration(Class<T> sourceType, Class<R> targetType, DataDecoder<T, R> listener) {
            this.sourceType = sourceType;
            this.targetType = targetType;
            this.listener = listener;
        }
    }
}
