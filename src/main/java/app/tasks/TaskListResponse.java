package app.tasks;

import evvelin.libraries.common.business.data.model.common.Meta;
import evvelin.libraries.common.business.data.model.task.Task;

import json.JsonField;

import java.util.ArrayList;

public final class TaskListResponse {
    @JsonField("meta")
    public Meta meta;
    @JsonField("tasks")
    public ArrayList<Task> tasks = new ArrayList<Task>();
}
