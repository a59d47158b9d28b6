/*
 * Builds NotifyUserUiMapper objects from an Application obtained from a provider. create wraps the
 * given Provider<Application>, and each get asks that provider for the Application at call time
 * before passing it to newInstance. Nothing is resolved when the factory is made.
 */
package evvelin.libraries.common.ui.view.fragments.multiuserselect.mapper;

import android.app.Application;

import javax.inject.Provider;

public final class NotifyUserUiMapper_Factory implements Provider<NotifyUserUiMapper> {
    private final Provider<Application> applicationProvider;

    public NotifyUserUiMapper_Factory(Provider<Application> provider) {
        this.applicationProvider = provider;
    }

    @Override // javax.inject.Provider
    public NotifyUserUiMapper get() {
        return newInstance(this.applicationProvider.get());
    }

    public static NotifyUserUiMapper_Factory create(Provider<Application> provider) {
        return new NotifyUserUiMapper_Factory(provider);
    }

    public static NotifyUserUiMapper newInstance(Application application) {
        return new NotifyUserUiMapper(application);
    }
}
