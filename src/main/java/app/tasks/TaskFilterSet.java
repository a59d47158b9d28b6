package app.tasks;

import evvelin.libraries.common.business.data.model.common.User;

import json.JsonField;

import java.util.ArrayList;
import java.util.List;

/**
 * Saved task filters from the server. The list starts empty rather than null.
 */
public final class TaskFilterSet {
    @JsonField("task_filters")
    public List<TaskFilter> filters = new ArrayList<TaskFilter>();

    public final class TaskFilter {

        @JsonField("id")
        public String id;

        @JsonField("name")
        public String name;

        @JsonField("sort")
        public String sortField;

        @JsonField("sort_type")
        public String sortType;

        @JsonField("default")
        public boolean isDefault;

        /**
         * visibility is kept as the raw integer from the JSON.
         */
        @JsonField("visibility")
        public int visibility;

        @JsonField("user")
        public User user;
    }
}
