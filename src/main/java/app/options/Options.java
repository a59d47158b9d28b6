/*
 * Holds option values keyed by Option2, where two options are equal when their key strings match,
 * and serves as a cache key. Equality and hash come from the stored map. updateDiskCacheKey feeds
 * each stored option's key bytes and value to that option's Updater.
 */
package app.options;

import androidx.collection.ArrayMap;

import java.security.MessageDigest;

/**
 * A container that stores optional configuration values keyed by {@link Option2}.
 *
 * <p>If no value has been set for an option, {@link #get(Option2)} returns the option's default
 * value.
 */
public final class Options implements CacheKey {
    public final ArrayMap<Option2<?>, Object> values = new ArrayMap<>();

    @SuppressWarnings("unchecked")
    public <T> T get(Option2<T> option) {
        // containsKey is checked first, so an option explicitly set to null returns null rather
        // than its default.
        return values.containsKey(option) ? (T) values.getOrDefault(option, null) : option.value;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Options) {
            Options other = (Options) o;
            return values.equals(other.values);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        return "Options{" +
                "values=" + values +
                '}';
    }

    @Override
    @SuppressWarnings("unchecked")
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        for (int i = 0, size = values.size(); i < size; i++) {
            Option2<?> key = values.keyAt(i);
            Object value = values.valueAt(i);
            Option2.Updater<Object> updater = (Option2.Updater<Object>) key.updater;

            // The UTF-8 key bytes are computed once and kept on the Option2 itself, so every
            // Options holding that option reuses them.
            if (key.cachedKeyBytes == null) {
                key.cachedKeyBytes = key.key.getBytes(CHARSET);
            }

            updater.update(key.cachedKeyBytes, value, messageDigest);
        }
    }

    public void putAll(Options options) {
        // Entries from the other container overwrite entries here that have equal keys.
        values.putAllEntries(options.values);
    }
}
