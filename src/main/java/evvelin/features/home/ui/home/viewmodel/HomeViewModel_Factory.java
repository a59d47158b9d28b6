package evvelin.features.home.ui.home.viewmodel;

import evvelin.features.home.domain.usecase.GetDashboardUseCase;
import evvelin.features.home.domain.usecase.GetDashboardWidgetDatasUseCase;
import evvelin.features.home.ui.home.helper.mapper.HomeHeaderUIMapper;
import evvelin.features.home.ui.home.helper.mapper.HomeWidgetUIMapper;
import evvelin.features.home.ui.home.viewmodel.eventhandler.CelebrationWidgetEventHandler;
import evvelin.features.home.ui.home.viewmodel.eventhandler.PriorityInboxWidgetEventHandler;
import evvelin.features.home.ui.home.viewmodel.eventhandler.TeamTimeOffWidgetEventHandler;
import evvelin.libraries.common.business.domain.interactor.session.SessionInteractor;

import im.a_2;

/**
 * Builds HomeViewModel from eight a_2 fields, one for each constructor argument.
 */
public final class HomeViewModel_Factory implements a_2 {
    private final a_2<CelebrationWidgetEventHandler> celebrationWidgetEventHandlerProvider;
    private final a_2<GetDashboardUseCase> getDashboardUseCaseProvider;
    private final a_2<GetDashboardWidgetDatasUseCase> getDashboardWidgetDatasUseCaseProvider;
    private final a_2<HomeHeaderUIMapper> headerMapperProvider;
    private final a_2<HomeWidgetUIMapper> homeWidgetUIMapperProvider;
    private final a_2<PriorityInboxWidgetEventHandler> priorityInboxWidgetEventHandlerProvider;
    private final a_2<TeamTimeOffWidgetEventHandler> teamTimeOffWidgetEventHandlerProvider;
    private final a_2<SessionInteractor> sessionInteractorProvider;

    /**
     * The parameter order here must match create and newInstance. The fields are declared in a
     * different order, so match them by name, not by position.
     */
    public HomeViewModel_Factory(a_2<SessionInteractor> sessionInteractorProvider, a_2<GetDashboardUseCase> getDashboardUseCaseProvider, a_2<GetDashboardWidgetDatasUseCase> getDashboardWidgetDatasUseCaseProvider, a_2<HomeHeaderUIMapper> headerMapperProvider, a_2<HomeWidgetUIMapper> homeWidgetUIMapperProvider, a_2<PriorityInboxWidgetEventHandler> priorityInboxWidgetEventHandlerProvider, a_2<TeamTimeOffWidgetEventHandler> teamTimeOffWidgetEventHandlerProvider, a_2<CelebrationWidgetEventHandler> celebrationWidgetEventHandlerProvider) {
        this.sessionInteractorProvider = sessionInteractorProvider;
        this.getDashboardUseCaseProvider = getDashboardUseCaseProvider;
        this.getDashboardWidgetDatasUseCaseProvider = getDashboardWidgetDatasUseCaseProvider;
        this.headerMapperProvider = headerMapperProvider;
        this.homeWidgetUIMapperProvider = homeWidgetUIMapperProvider;
        this.priorityInboxWidgetEventHandlerProvider = priorityInboxWidgetEventHandlerProvider;
        this.teamTimeOffWidgetEventHandlerProvider = teamTimeOffWidgetEventHandlerProvider;
        this.celebrationWidgetEventHandlerProvider = celebrationWidgetEventHandlerProvider;
    }

    public static HomeViewModel_Factory create(a_2<SessionInteractor> sessionInteractorProvider, a_2<GetDashboardUseCase> getDashboardUseCaseProvider, a_2<GetDashboardWidgetDatasUseCase> getDashboardWidgetDatasUseCaseProvider, a_2<HomeHeaderUIMapper> headerMapperProvider, a_2<HomeWidgetUIMapper> homeWidgetUIMapperProvider, a_2<PriorityInboxWidgetEventHandler> priorityInboxWidgetEventHandlerProvider, a_2<TeamTimeOffWidgetEventHandler> teamTimeOffWidgetEventHandlerProvider, a_2<CelebrationWidgetEventHandler> celebrationWidgetEventHandlerProvider) {
        return new HomeViewModel_Factory(sessionInteractorProvider, getDashboardUseCaseProvider, getDashboardWidgetDatasUseCaseProvider, headerMapperProvider, homeWidgetUIMapperProvider, priorityInboxWidgetEventHandlerProvider, teamTimeOffWidgetEventHandlerProvider, celebrationWidgetEventHandlerProvider);
    }

    /**
     * The argument order follows the HomeViewModel constructor. All eight types differ, so a swap
     * fails to compile instead of passing the wrong dependency.
     */
    public static HomeViewModel newInstance(SessionInteractor sessionInteractor, GetDashboardUseCase getDashboardUseCase, GetDashboardWidgetDatasUseCase getDashboardWidgetDatasUseCase, HomeHeaderUIMapper homeHeaderUIMapper, HomeWidgetUIMapper homeWidgetUIMapper, PriorityInboxWidgetEventHandler priorityInboxWidgetEventHandler, TeamTimeOffWidgetEventHandler teamTimeOffWidgetEventHandler, CelebrationWidgetEventHandler celebrationWidgetEventHandler) {
        return new HomeViewModel(sessionInteractor, getDashboardUseCase, getDashboardWidgetDatasUseCase, homeHeaderUIMapper, homeWidgetUIMapper, priorityInboxWidgetEventHandler, teamTimeOffWidgetEventHandler, celebrationWidgetEventHandler);
    }

    @Override
    public HomeViewModel get() {
        // Each call reads every a_2 field again and always builds a new HomeViewModel, so no
        // instance is cached here. A failure in any get call stops construction before the
        // constructor runs.
        return newInstance(this.sessionInteractorProvider.get(), this.getDashboardUseCaseProvider.get(), this.getDashboardWidgetDatasUseCaseProvider.get(), this.headerMapperProvider.get(), this.homeWidgetUIMapperProvider.get(), this.priorityInboxWidgetEventHandlerProvider.get(), this.teamTimeOffWidgetEventHandlerProvider.get(), this.celebrationWidgetEventHandlerProvider.get());
    }
}
