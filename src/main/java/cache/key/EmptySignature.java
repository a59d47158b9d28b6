/*
 * Singleton cache key that adds no bytes to a disk-cache digest, so mixing it into a key leaves
 * that key unchanged.
 */
package cache.key;

import app.options.CacheKey;

import java.security.MessageDigest;

public final class EmptySignature implements CacheKey {

    public static final EmptySignature INSTANCE = new EmptySignature();

    @Override
    public final void updateDiskCacheKey(MessageDigest digest) {
    }

    @Override
    public final String toString() {
        return "EmptySignature";
    }

}
