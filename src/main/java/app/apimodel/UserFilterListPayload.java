/*
 * Gson wrapper around a "user_filters" JSON array of UserFilter entries.
 */
package app.apimodel;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class UserFilterListPayload {

    /**
     * Null until deserialization supplies the key.
     */
    @SerializedName("user_filters") public List<UserFilter> userFilters = null;
}
