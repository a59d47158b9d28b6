package app.options;

import android.text.TextUtils;

import java.security.MessageDigest;

/**
 * A typed option whose value is stored in {@link Options} under a unique string key. The default
 * value is returned when the option has not been set.
 *
 * @param <T> The type of the option value a single instance of this class will allow the caller
 *            to
 *            set.
 */
public final class Option2<T> {
    public final T value;
    public final String key;
    public final Updater<T> updater;
    /**
     * Options.updateDiskCacheKey fills this lazily with the UTF-8 bytes of key. It is volatile so
     * other threads see the stored array. Two threads may both compute it, which gives equal
     * bytes.
     */
    public volatile byte[] cachedKeyBytes;

    public static final Updater<Object> NO_OP_UPDATER =
            new Updater<Object>() {
                @Override
                public void update(
                        byte[] keyBytes,
                        Object value,
                        MessageDigest messageDigest) {
                    // Do nothing.
                }
            };

    /**
     * Options made here add nothing to the disk cache key, since this updater ignores its
     * arguments.
     */
    public static <T> Option2<T> of(
            String key, T value) {
        return new Option2<>(key, value, (Updater<T>) NO_OP_UPDATER);
    }

    @Override
    public boolean equals(Object object) {
        // Identity is the key alone. Options with the same key but different defaults or updaters
        // are equal and replace each other in Options.
        if (object instanceof Option2) {
            Option2<?> other = (Option2<?>) object;
            return key.equals(other.key);
        }
        return false;
    }

    /**
     * Interface for allowing custom implementations to incorporate the values of the non-default
     * options they intend to use without breaking identifying uniqueness of those keys entirely
     * using the key string.
     */
    public interface Updater<T> {
        /**
         * @param keyBytes      Fully computed keyBytes at the time this method is called. Be careful
         *                      not to pollute the cache key. You should not be modifying the array
         *                      at all, you should just be adding to the {@link
         *                      MessageDigest} based on the values in it.
         * @param value         The option specific arguments gathered from the {@link Options}
         *                      using the associated key for this option.
         * @param messageDigest The {@link MessageDigest} to update.
         */
        void update(
                byte[] keyBytes, T value, MessageDigest messageDigest);
    }

    public Option2(
            String key, T value, Updater<T> updater) {
        // Null and empty keys are rejected because the key is the option's whole identity.
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("Must not be null or empty");
        }
        this.key = key;
        this.value = value;
        this.updater = updater;
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return "Option{" +
                "key='" + key + '\'' +
                '}';
    }
}
