/*
 * Gson model for a list of saved task filters, each with an id, a name, a sort field and type, a
 * default flag, a visibility value and an owning user.
 */
package app.tasks;

import evvelin.libraries.common.business.data.model.common.User;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class TaskFilterSet {
    /**
     * Starts empty, so a response without task_filters leaves an empty list; an explicit JSON null
     * replaces it with null.
     */
    @SerializedName("task_filters")
    public List<TaskFilter> filters = new ArrayList<TaskFilter>();

    public final class TaskFilter {

        @SerializedName("id")
        public String id;

        @SerializedName("name")
        public String name;

        @SerializedName("sort")
        public String sortField;

        @SerializedName("sort_type")
        public String sortType;

        @SerializedName("default")
        public boolean isDefault;

        @SerializedName("visibility")
        public int visibility;

        @SerializedName("user")
        public User user;
    }
}
