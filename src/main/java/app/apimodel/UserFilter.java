/*
 * Gson model of one saved filter: its id and name, the query data, whether it is the default,
 * visibility and section codes, the owning user, and the sort field and direction.
 */
package app.apimodel;

import evvelin.libraries.common.business.data.model.common.User;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class UserFilter {

    @SerializedName("id")
    public long id;

    @SerializedName("name")
    public String name;

    /**
     * Untyped elements, so Gson fills them with generic values such as maps, lists, strings and
     * doubles. Stays null when the key is absent.
     */
    @SerializedName("query_hash") public List<Object> queryHash = null;

    @SerializedName("default")
    public boolean isDefault;

    @SerializedName("visibility")
    public int visibility;

    @SerializedName("user")
    public User user;

    @SerializedName("section")
    public int section;

    @SerializedName("sort")
    public String sort;

    @SerializedName("sort_type")
    public String sortType;
}
