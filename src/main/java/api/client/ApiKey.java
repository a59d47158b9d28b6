/*
 * Immutable key combining an API, its options and a tag, with equality over all three and a hash
 * computed once at construction.
 */
package api.client;

import com.google.android.gms.common.api.Api;

import com.google.android.gms.common.internal.Objects;

import java.util.Arrays;

public final class ApiKey<O extends Api.ApiOptions> {
    public final Api api;
    public final Api.ApiOptions options;
    public final String tag;
    public final int hash;

    public ApiKey(Api api, Api.ApiOptions options, String tag) {
        this.api = api;
        this.options = options;
        this.tag = tag;
        // Arrays.hashCode accepts null elements, and because the three fields are final this
        // cached hash stays consistent with equals, which compares the same values.
        hash = Arrays.hashCode(new Object[]{api, options, tag});
    }

    @Override
    public final boolean equals(Object y) {
        if (y == null) {
            return false;
        }
        if (y == this) {
            return true;
        }
        // The instanceof check ignores the type parameter, so keys that differ only in their
        // generic type compare by their fields alone.
        if (!(y instanceof ApiKey)) {
            return false;
        }
        ApiKey<?> other = (ApiKey<?>) y;
        return Objects.equal(api, other.api) && Objects.equal(options, other.options) && Objects.equal(tag, other.tag);
    }

    @Override
    public final int hashCode() {
        return hash;
    }
}
