/*
 * Runs Hilt member injection for the home activity once, when its context becomes available, by
 * casting the generated component to HomeInjector.
 */
package app.ui;

import android.content.Context;

import com.ralrolor.evvelin.index.activity.HomeActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class HomeInjectionListener implements OnContextAvailableListener {
    public final HomeBaseActivity component_;

    public HomeInjectionListener(HomeBaseActivity homeBaseActivity) {
        this.component_ = homeBaseActivity;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        if (!this.component_.injected) {
            // The flag is set before injecting, so a repeated callback on the same activity does
            // nothing.
            this.component_.injected = true;
            HomeInjector injector = (HomeInjector) this.component_.generatedComponent();
            HomeActivity activity = (HomeActivity) this.component_;
            injector.injectHome();
        }
    }
}
