/*
 * Injection entry point the activity's generated component is cast to.
 */
package app.taskdetail;

import com.ralrolor.evvelin.task.activity.TaskDetailActivity;

public interface TaskDetailInjector {
    void injectTaskDetailActivity(TaskDetailActivity taskDetailActivity);
}
