/*
 * Runs Hilt member injection for the launch screen activity once, when its context becomes
 * available, by casting the generated component to LaunchScreenInjector.
 */
package app.ui;

import android.content.Context;

import com.ralrolor.evvelin.index.activity.LaunchScreenActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class LaunchScreenInjectionListener implements OnContextAvailableListener {
    public final LaunchScreenBaseActivity component_;

    public LaunchScreenInjectionListener(LaunchScreenBaseActivity launchScreenBaseActivity) {
        this.component_ = launchScreenBaseActivity;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        if (!this.component_.injected) {
            // The flag is set before injecting, so a repeated callback on the same activity
            // returns without injecting again.
            this.component_.injected = true;
            LaunchScreenInjector injector = (LaunchScreenInjector) this.component_.generatedComponent();
            LaunchScreenActivity activity = (LaunchScreenActivity) this.component_;
            injector.injectLaunchScreen();
        }
    }
}
