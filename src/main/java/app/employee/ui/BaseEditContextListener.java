/*
 * Runs member injection for a HiltBaseEditActivity once its context becomes available.
 * HiltBaseEditActivity registers this listener in its constructor, and the activity's injected
 * flag makes later context callbacks do nothing after the first.
 */
package app.employee.ui;

import android.content.Context;

import com.ralrolor.evvelin.hris.activity.BaseEditActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class BaseEditContextListener implements OnContextAvailableListener {
    public final HiltBaseEditActivity activity;

    public BaseEditContextListener(HiltBaseEditActivity hiltBaseEditActivity) {
        this.activity = hiltBaseEditActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        HiltBaseEditActivity hiltBaseEditActivity = this.activity;
        // Because the flag is set before inject runs, a second callback for the same activity
        // skips injection, even if the first inject call threw.
        if (!hiltBaseEditActivity.injected) {
            hiltBaseEditActivity.injected = true;
            BaseEditInjector injector = (BaseEditInjector) hiltBaseEditActivity.generatedComponent();
            BaseEditActivity baseEditActivity = (BaseEditActivity) hiltBaseEditActivity;
            injector.inject();
        }
    }
}
