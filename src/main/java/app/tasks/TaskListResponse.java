/*
 * Gson model for a page of tasks with its meta; tasks starts empty, so a response without that key
 * leaves an empty list.
 */
package app.tasks;

import evvelin.libraries.common.business.data.model.common.Meta;
import evvelin.libraries.common.business.data.model.task.Task;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class TaskListResponse {
    @SerializedName("meta")
    public Meta meta;
    @SerializedName("tasks")
    public ArrayList<Task> tasks = new ArrayList<Task>();
}
