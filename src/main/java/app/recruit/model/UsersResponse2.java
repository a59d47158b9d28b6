package app.recruit.model;

import evvelin.libraries.common.business.data.model.common.User;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Gson wrapper for the users JSON array; the list starts empty when constructed.
 */
public final class UsersResponse2 {

    @SerializedName("users")
    public List<User> users = new ArrayList<>();

}
