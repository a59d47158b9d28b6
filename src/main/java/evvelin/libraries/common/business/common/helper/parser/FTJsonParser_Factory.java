/*
 * Builds FTJsonParser from a Gson provider and a CoroutineDispatcher provider. get() calls both
 * providers each time and passes the results to newInstance, which invokes the parser's
 * constructor directly.
 */
package evvelin.libraries.common.business.common.helper.parser;

import com.google.gson.Gson;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

public final class FTJsonParser_Factory implements Provider<FTJsonParser> {
    private final Provider<CoroutineDispatcher> dispatcherProvider;
    private final Provider<Gson> gsonProvider;

    /**
     * Arguments come in constructor order, Gson first, although the fields are declared with the
     * dispatcher first.
     */
    public FTJsonParser_Factory(Provider<Gson> provider, Provider<CoroutineDispatcher> provider2) {
        this.gsonProvider = provider;
        this.dispatcherProvider = provider2;
    }

    @Override
    public FTJsonParser get() {
        return newInstance(this.gsonProvider.get(), this.dispatcherProvider.get());
    }

    public static FTJsonParser_Factory create(Provider<Gson> provider, Provider<CoroutineDispatcher> provider2) {
        return new FTJsonParser_Factory(provider, provider2);
    }

    public static FTJsonParser newInstance(Gson gson, CoroutineDispatcher coroutineDispatcher) {
        return new FTJsonParser(gson, coroutineDispatcher);
    }
}
