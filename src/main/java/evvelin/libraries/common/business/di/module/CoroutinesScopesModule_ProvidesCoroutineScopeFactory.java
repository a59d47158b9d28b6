/*
 * Builds a CoroutineScope from CoroutinesScopesModule, given a provider for the dispatcher it is
 * built on. Each get() first asks that provider for a dispatcher, then passes it to
 * providesCoroutineScope, which throws NullPointerException if the module returns null. Unlike the
 * dispatcher factories, this one holds a provider, so create() returns a new factory on every
 * call.
 */
package evvelin.libraries.common.business.di.module;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineDispatcher;

import java.util.Objects;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class CoroutinesScopesModule_ProvidesCoroutineScopeFactory implements Provider<CoroutineScope> {
    private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

    public CoroutinesScopesModule_ProvidesCoroutineScopeFactory(Provider<CoroutineDispatcher> defaultDispatcherProvider) {
        this.defaultDispatcherProvider = defaultDispatcherProvider;
    }

    @Override
    public CoroutineScope get() {
        // The dispatcher is fetched again on each get(), so the scope uses whatever the provider
        // returns at that moment.
        return providesCoroutineScope(defaultDispatcherProvider.get());
    }

    public static CoroutineScope providesCoroutineScope(CoroutineDispatcher defaultDispatcher) {
        CoroutineScope scope = CoroutinesScopesModule.INSTANCE.providesCoroutineScope(defaultDispatcher);
        Objects.requireNonNull(scope, "Cannot return null from a non-@Nullable @Provides method");
        return scope;
    }

    public static CoroutinesScopesModule_ProvidesCoroutineScopeFactory create(
            Provider<CoroutineDispatcher> defaultDispatcherProvider) {
        return new CoroutinesScopesModule_ProvidesCoroutineScopeFactory(defaultDispatcherProvider);
    }
}
