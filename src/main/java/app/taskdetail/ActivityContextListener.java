/*
 * Runs dependency injection for the task detail activity the first time its context becomes
 * available, using the component the activity builds lazily.
 */
package app.taskdetail;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.ralrolor.evvelin.task.activity.TaskDetailActivity;

public final class ActivityContextListener implements OnContextAvailableListener {
    public final InjectableActivity activity;

    public ActivityContextListener(InjectableActivity injectableActivity) {
        this.activity = injectableActivity;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        InjectableActivity injectableActivity = this.activity;
        // Inject only once, the first time a context becomes available
        if (injectableActivity.injected) {
            return;
        }
        // The flag is set before injecting, so a later callback returns early even if injection
        // throws; the casts require the activity to be a TaskDetailActivity.
        injectableActivity.injected = true;
        ((TaskDetailInjector) injectableActivity.generatedComponent()).injectTaskDetailActivity((TaskDetailActivity) injectableActivity);
    }
}
