/*
 * Builds ForwardRequestSendViewModel from a forward-request use case and an analytics provider.
 * get() draws one value from each provider per call and passes them to newInstance, which invokes
 * the constructor. create() mirrors the constructor as a static entry point.
 */
package evvelin.features.timeoff.ui.forward.viewmodel;

import evvelin.features.timeoff.domain.usecase.ForwardRequestUseCase;
import evvelin.libraries.analytics.core.Analytics;

import javax.inject.Provider;

public final class ForwardRequestSendViewModel_Factory implements Provider {
    private final Provider<ForwardRequestUseCase> forwardRequestUseCaseProvider;
    private final Provider<Analytics> analyticsProvider;

    public ForwardRequestSendViewModel_Factory(Provider<ForwardRequestUseCase> forwardRequestUseCaseProvider, Provider<Analytics> analyticsProvider) {
        this.forwardRequestUseCaseProvider = forwardRequestUseCaseProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public ForwardRequestSendViewModel get() {
        // The argument order must match the ForwardRequestSendViewModel constructor, with the use
        // case first and analytics second. Neither value is cached, so a new view model gets
        // whatever its providers return at that moment.
        return ForwardRequestSendViewModel_Factory.newInstance(this.forwardRequestUseCaseProvider.get(), this.analyticsProvider.get());
    }

    public static ForwardRequestSendViewModel_Factory create(Provider<ForwardRequestUseCase> forwardRequestUseCaseProvider, Provider<Analytics> analyticsProvider) {
        return new ForwardRequestSendViewModel_Factory(forwardRequestUseCaseProvider, analyticsProvider);
    }

    public static ForwardRequestSendViewModel newInstance(ForwardRequestUseCase forwardRequestUseCase, Analytics analytics) {
        return new ForwardRequestSendViewModel(forwardRequestUseCase, analytics);
    }
}
