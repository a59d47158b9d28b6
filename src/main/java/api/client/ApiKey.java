package api.client;

import com.google.android.gms.common.api.a_2;

import common.Objects2;

import java.util.Arrays;

/**
 * Value key over api, options and tag; two keys are equal only when all three are equal.
 */
public final class ApiKey<O extends a_2.d_2> {
    public final a_2 api;
    public final a_2.d_2 options;
    public final String tag;
    public final int hash;

    public ApiKey(a_2 api, a_2.d_2 options, String tag) {
        this.api = api;
        this.options = options;
        this.tag = tag;
        // The hash is cached from the same three fields equals compares. It stays valid only while
        // those fields keep their construction-time values.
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
        if (!(y instanceof ApiKey)) {
            return false;
        }
        ApiKey<?> other = (ApiKey<?>) y;
        return Objects2.equal(api, other.api) && Objects2.equal(options, other.options) && Objects2.equal(tag, other.tag);
    }

    @Override
    public final int hashCode() {
        return hash;
    }
}
