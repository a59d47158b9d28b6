/*
 * Supplies HomeViewModel objects through the javax.inject Provider interface. The constructor or
 * create stores eight providers, and get pulls one value from each and hands them to newInstance,
 * which calls the HomeViewModel constructor. newInstance can also be called directly with ready
 * objects, bypassing the providers. The factory keeps only the providers it was given and holds no
 * built view model.
 */
package evvelin.features.home.ui.home.viewmodel;

import evvelin.features.home.domain.usecase.GetDashboardUseCase;
import evvelin.features.home.domain.usecase.GetDashboardWidgetDatasUseCase;
import evvelin.features.home.ui.home.helper.mapper.HomeHeaderUIMapper;
import evvelin.features.home.ui.home.helper.mapper.HomeWidgetUIMapper;
import evvelin.features.home.ui.home.viewmodel.eventhandler.CelebrationWidgetEventHandler;
import evvelin.features.home.ui.home.viewmodel.eventhandler.PriorityInboxWidgetEventHandler;
import evvelin.features.home.ui.home.viewmodel.eventhandler.TeamTimeOffWidgetEventHandler;
import evvelin.libraries.common.business.domain.interactor.session.SessionInteractor;

import javax.inject.Provider;

/**
 * Builds HomeViewModel from eight Provider fields, one for each constructor argument.
 */
public final class HomeViewModel_Factory implements Provider {
    /**
     * Fields are declared in a different order from the constructor parameters. Only the parameter
     * order of the constructor, create and newInstance has to agree, and because the eight
     * Provider types differ and generics are invariant, a swapped Provider argument to the
     * constructor or create fails to compile.
     */
    private final Provider<CelebrationWidgetEventHandler> celebrationWidgetEventHandlerProvider;
    private final Provider<GetDashboardUseCase> getDashboardUseCaseProvider;
    private final Provider<GetDashboardWidgetDatasUseCase> getDashboardWidgetDatasUseCaseProvider;
    private final Provider<HomeHeaderUIMapper> headerMapperProvider;
    private final Provider<HomeWidgetUIMapper> homeWidgetUIMapperProvider;
    private final Provider<PriorityInboxWidgetEventHandler> priorityInboxWidgetEventHandlerProvider;
    private final Provider<TeamTimeOffWidgetEventHandler> teamTimeOffWidgetEventHandlerProvider;
    private final Provider<SessionInteractor> sessionInteractorProvider;

    /**
     * The providers are stored without null checks, so a null one only shows up as a
     * NullPointerException when get dereferences it.
     */
    public HomeViewModel_Factory(Provider<SessionInteractor> sessionInteractorProvider, Provider<GetDashboardUseCase> getDashboardUseCaseProvider, Provider<GetDashboardWidgetDatasUseCase> getDashboardWidgetDatasUseCaseProvider, Provider<HomeHeaderUIMapper> headerMapperProvider, Provider<HomeWidgetUIMapper> homeWidgetUIMapperProvider, Provider<PriorityInboxWidgetEventHandler> priorityInboxWidgetEventHandlerProvider, Provider<TeamTimeOffWidgetEventHandler> teamTimeOffWidgetEventHandlerProvider, Provider<CelebrationWidgetEventHandler> celebrationWidgetEventHandlerProvider) {
        this.sessionInteractorProvider = sessionInteractorProvider;
        this.getDashboardUseCaseProvider = getDashboardUseCaseProvider;
        this.getDashboardWidgetDatasUseCaseProvider = getDashboardWidgetDatasUseCaseProvider;
        this.headerMapperProvider = headerMapperProvider;
        this.homeWidgetUIMapperProvider = homeWidgetUIMapperProvider;
        this.priorityInboxWidgetEventHandlerProvider = priorityInboxWidgetEventHandlerProvider;
        this.teamTimeOffWidgetEventHandlerProvider = teamTimeOffWidgetEventHandlerProvider;
        this.celebrationWidgetEventHandlerProvider = celebrationWidgetEventHandlerProvider;
    }

    /**
     * Adds nothing beyond the constructor, and every call returns a separate factory wrapping the
     * same providers.
     */
    public static HomeViewModel_Factory create(Provider<SessionInteractor> sessionInteractorProvider, Provider<GetDashboardUseCase> getDashboardUseCaseProvider, Provider<GetDashboardWidgetDatasUseCase> getDashboardWidgetDatasUseCaseProvider, Provider<HomeHeaderUIMapper> headerMapperProvider, Provider<HomeWidgetUIMapper> homeWidgetUIMapperProvider, Provider<PriorityInboxWidgetEventHandler> priorityInboxWidgetEventHandlerProvider, Provider<TeamTimeOffWidgetEventHandler> teamTimeOffWidgetEventHandlerProvider, Provider<CelebrationWidgetEventHandler> celebrationWidgetEventHandlerProvider) {
        return new HomeViewModel_Factory(sessionInteractorProvider, getDashboardUseCaseProvider, getDashboardWidgetDatasUseCaseProvider, headerMapperProvider, homeWidgetUIMapperProvider, priorityInboxWidgetEventHandlerProvider, teamTimeOffWidgetEventHandlerProvider, celebrationWidgetEventHandlerProvider);
    }

    /**
     * Takes already resolved objects in the same order as the HomeViewModel constructor and passes
     * them on unchanged, with no checks of its own.
     */
    public static HomeViewModel newInstance(SessionInteractor sessionInteractor, GetDashboardUseCase getDashboardUseCase, GetDashboardWidgetDatasUseCase getDashboardWidgetDatasUseCase, HomeHeaderUIMapper homeHeaderUIMapper, HomeWidgetUIMapper homeWidgetUIMapper, PriorityInboxWidgetEventHandler priorityInboxWidgetEventHandler, TeamTimeOffWidgetEventHandler teamTimeOffWidgetEventHandler, CelebrationWidgetEventHandler celebrationWidgetEventHandler) {
        return new HomeViewModel(sessionInteractor, getDashboardUseCase, getDashboardWidgetDatasUseCase, homeHeaderUIMapper, homeWidgetUIMapper, priorityInboxWidgetEventHandler, teamTimeOffWidgetEventHandler, celebrationWidgetEventHandler);
    }

    /**
     * Java evaluates the arguments left to right, so sessionInteractorProvider is asked first and
     * celebrationWidgetEventHandlerProvider last. If the third provider throws, the last five are
     * never asked.
     */
    @Override
    public HomeViewModel get() {
        // Each call reads every Provider field again and always builds a new HomeViewModel, so no
        // instance is cached here. A failure in any get call stops construction before the
        // constructor runs.
        return newInstance(this.sessionInteractorProvider.get(), this.getDashboardUseCaseProvider.get(), this.getDashboardWidgetDatasUseCaseProvider.get(), this.headerMapperProvider.get(), this.homeWidgetUIMapperProvider.get(), this.priorityInboxWidgetEventHandlerProvider.get(), this.teamTimeOffWidgetEventHandlerProvider.get(), this.celebrationWidgetEventHandlerProvider.get());
    }
}
