/*
 * Cache key wrapping one non-null object, where equality and hash delegate to the object and the
 * disk key comes from its string form.
 */
package cache.key;

import util.ResourceUtils;


import app.options.CacheKey;

import java.security.MessageDigest;
import java.util.Objects;

public final class ObjectKey implements CacheKey {
    public final Object object;

    public ObjectKey(Object object) {
        // Rejecting null here lets equals, hashCode and updateDiskCacheKey dereference object
        // without further checks.
        Objects.requireNonNull(object, "Argument must not be null");
        this.object = object;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof ObjectKey) {
            ObjectKey objectKey = (ObjectKey) other;
            return object.equals(objectKey.object);
        }
        return false;
    }

    @Override
    public final String toString() {
        return ResourceUtils.appendAndBuild(new StringBuilder("ObjectKey{object="), object, '}');
    }

    @Override
    public final int hashCode() {
        return object.hashCode();
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        // The disk digest uses toString rather than equals, so two equal objects whose strings
        // differ yield different disk keys.
        messageDigest.update(object.toString().getBytes(CacheKey.CHARSET));
    }
}
