/*
 * Injection hook that BaseHiltFragment reaches by casting its generated component to this type.
 */
package app.tasklist.fragment;

import com.ralrolor.evvelin.task.fragment.TaskListFragment;

public interface TaskListFragmentInjector {

  void injectTaskListFragment(TaskListFragment TaskListFragment);

}
