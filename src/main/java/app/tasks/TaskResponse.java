package app.tasks;

import evvelin.libraries.common.business.data.model.task.Task;

import com.google.gson.annotations.SerializedName;

/**
 * The answer of the single-task calls (fetch, delete): the task under "task".
 */
public final class TaskResponse {
    @SerializedName("task")
    public Task task;

    public Task getTask() {
        return task;
    }
}
