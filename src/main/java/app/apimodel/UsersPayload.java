/*
 * Gson model of a user list response: a "users" array plus a "meta" object read into Meta.
 */
package app.apimodel;

import evvelin.libraries.common.business.data.model.common.Meta;
import evvelin.libraries.common.business.data.model.common.User;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class UsersPayload {

    @SerializedName("users") public List<User> users;
    /**
     * Has no initializer, so it is null when the response omits "meta".
     */
    @SerializedName("meta") public Meta meta;

    public UsersPayload() {
        // Only the list is pre-filled, so a missing "users" key yields an empty list.
        users = new ArrayList<>();
    }
}
