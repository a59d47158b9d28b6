package app.di2;

import android.content.Context;

import androidx.appcompat.widget.x_2;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.ralrolor.evvelin.application.EvveLin;
import com.ralrolor.evvelin.db.PersistenceDatabase;
import com.ralrolor.evvelin.login.helper.LogoutWorker;
import com.ralrolor.evvelin.notification.receiver.NotificationsQuickActionsReceiver;
import com.ralrolor.evvelin.notification.worker.NotificationQuickActionWorker;
import com.google.gson.Gson;

import fc.LogoutChain;

import evvelin.features.ats.data.datasource.remote.InterviewRemoteDataSource;
import evvelin.features.ats.data.repository.InterviewRepository;
import evvelin.features.home.data.datasource.local.HomeLocalDataSource;
import evvelin.features.home.data.datasource.remote.HomeRemoteDataSource;
import evvelin.features.home.data.datasource.remote.service.HomeRemoteService;
import evvelin.features.home.data.di.HomeDataModule_Companion_ProvideHomeRemoteServiceFactory;
import evvelin.features.home.data.repository.HomeRepository;
import evvelin.features.home.domain.interactor.HomeInteractor;
import evvelin.features.home.domain.usecase.GetCelebrationUseCase;
import evvelin.features.home.domain.usecase.GetDashboardPriorityNotificationsUseCase;
import evvelin.features.home.domain.usecase.GetDashboardUseCase;
import evvelin.features.home.domain.usecase.GetDashboardWidgetDatasUseCase;
import evvelin.features.home.domain.usecase.GetPriorityNotificationsUseCase;
import evvelin.features.home.domain.usecase.GetTeamTimeOffUseCase;
import evvelin.features.hris.data.datasource.local.HRISLocalDataSource;
import evvelin.features.hris.data.datasource.remote.HRISRemoteDataSource;
import evvelin.features.hris.data.datasource.remote.service.HRISRemoteService;
import evvelin.features.hris.data.di.HRISDataModule_Companion_ProvideTimeOffRemoteServiceFactory;
import evvelin.features.hris.data.remote.NamePronunciationDataStore;
import evvelin.features.hris.data.repository.HRISRepository;
import evvelin.features.hris.data.repository.NamePronunciationRepository;
import evvelin.features.hris.domain.usecase.DeleteAudioUseCase;
import evvelin.features.hris.domain.usecase.DeleteEmployeeDocumentUseCase;
import evvelin.features.hris.domain.usecase.NamePronunciationUseCase;
import evvelin.features.hris.domain.usecase.UploadEmployeeDocumentUseCase;
import evvelin.features.login.data.datasource.local.LoginLocalDataSource;
import evvelin.features.login.data.repository.LoginRepository;
import evvelin.features.login.domain.interactor.LoginInteractor;
import evvelin.features.login.domain.interactor.TrackNewAnalyticsUserPropertiesV69Migration;
import evvelin.features.timeoff.data.datasource.local.TimeOffLocalDataSource;
import evvelin.features.timeoff.data.datasource.remote.TimeOffRemoteDataStore;
import evvelin.features.timeoff.data.datasource.remote.service.TimeOffRemoteService;
import evvelin.features.timeoff.data.di.TimeOffDataModule_Companion_ProvideTimeOffRemoteServiceFactory;
import evvelin.features.timeoff.data.repository.TimeOffRepository;
import evvelin.features.timeoff.domain.interactor.TimeOffInteractor;
import evvelin.features.timeoff.domain.usecase.ComputeLeaveDaysUseCase;
import evvelin.features.timeoff.domain.usecase.DeleteLeaveRequestUseCase;
import evvelin.features.timeoff.domain.usecase.GetAllMyLeaveRequestsUseCase;
import evvelin.features.timeoff.domain.usecase.GetCurrentUserLeavePolicyUseCase;
import evvelin.features.timeoff.domain.usecase.GetCurrentUserTimeOffTypesUseCase;
import evvelin.features.timeoff.domain.usecase.GetLeaveBalanceUseCase;
import evvelin.features.timeoff.domain.usecase.GetLeavePolicyUseCase;
import evvelin.features.timeoff.domain.usecase.GetLeaveTrendsUseCase;
import evvelin.features.timeoff.domain.usecase.GetTimeOffStatementUseCase;
import evvelin.features.timeoff.domain.usecase.LeaveRequestByPageUseCase;
import evvelin.libraries.analytics.core.Analytics;
import evvelin.libraries.analytics.di.AnalyticsModule_ProvideAnalyticsFactory;
import evvelin.libraries.common.business.common.helper.parser.FTJsonParser;
import evvelin.libraries.common.business.common.util.kotlin.eventbus.FTEventBus;
import evvelin.libraries.common.business.data.core.FTClientNetworkInfo;
import evvelin.libraries.common.business.data.core.Repository;
import evvelin.libraries.common.business.data.datasource.task.local.CommonTaskLocalDataSource;
import evvelin.libraries.common.business.data.datasource.task.remote.CommonTaskRemoteDataSource;
import evvelin.libraries.common.business.data.datasource.task.remote.service.CommonTaskRemoteService;
import evvelin.libraries.common.business.data.datasource.timeoff.local.CommonTimeOffLocalDataSource;
import evvelin.libraries.common.business.data.datasource.timeoff.remote.CommonTimeOffRemoteDataSource;
import evvelin.libraries.common.business.data.datasource.timeoff.remote.service.CommonTimeOffRemoteService;
import evvelin.libraries.common.business.data.datasource.user.SessionDataSource;
import evvelin.libraries.common.business.data.datasource.user.local.SessionLocalDataSource;
import evvelin.libraries.common.business.data.datasource.user.local.UserLocalDataSource;
import evvelin.libraries.common.business.data.datasource.user.remote.UserRemoteDataSource;
import evvelin.libraries.common.business.data.di.DataModule_Companion_ProvideCommonTaskRemoteServiceFactory;
import evvelin.libraries.common.business.data.di.DataModule_Companion_ProvideCommonTimeOffRemoteServiceFactory;
import evvelin.libraries.common.business.data.repository.task.CommonTaskRepository;
import evvelin.libraries.common.business.data.repository.timeoff.CommonTimeOffRepository;
import evvelin.libraries.common.business.data.repository.user.SessionRepository;
import evvelin.libraries.common.business.data.repository.user.UserRepository;
import evvelin.libraries.common.business.di.module.CoroutinesModule_ProvidesDefaultDispatcherFactory;
import evvelin.libraries.common.business.di.module.CoroutinesModule_ProvidesIoDispatcherFactory;
import evvelin.libraries.common.business.di.module.CoroutinesScopesModule_ProvidesCoroutineScopeFactory;
import evvelin.libraries.common.business.domain.interactor.migration.FTAppMigration;
import evvelin.libraries.common.business.domain.interactor.migration.FTAppMigrationInteractor;
import evvelin.libraries.common.business.domain.interactor.session.SessionInteractor;
import evvelin.libraries.common.business.domain.usecase.task.TaskUpdateStatusUseCase;
import evvelin.libraries.common.business.domain.usecase.timeoff.ApproveLeaveRequestUseCase;
import evvelin.libraries.common.business.domain.usecase.timeoff.RejectLeaveRequestUseCase;
import evvelin.libraries.common.business.domain.usecase.user.GetAccountUseCase;
import evvelin.libraries.common.business.domain.usecase.user.GetCurrentUserGroupsUseCase;
import evvelin.libraries.common.business.domain.usecase.user.GetCurrentUserUseCase;
import evvelin.libraries.common.business.domain.usecase.user.GetNotifyUsersUseCase;
import evvelin.libraries.common.business.domain.usecase.user.GetSessionUseCase;
import evvelin.libraries.common.business.domain.usecase.user.GetUserIntegrationApplicationsUseCase;
import evvelin.libraries.network.checker.NetworkCheckerImpl;
import evvelin.libraries.network.di.NetworkModule_Companion_ProvideGsonConverterFactoryFactory;
import evvelin.libraries.network.di.NetworkModule_Companion_ProvideGsonFactory;
import evvelin.libraries.network.di.NetworkModule_Companion_ProvideHttpLoggingInterceptorFactory;
import evvelin.libraries.network.di.NetworkModule_Companion_ProvideOkHttpClientFactory;
import evvelin.libraries.network.di.NetworkModule_Companion_ProvideRetrofitFactory;
import evvelin.libraries.network.di.NetworkModule_Companion_ProvideScalarsConverterFactoryFactory;
import evvelin.libraries.network.okhttp.OkHttpClientFactory;
import evvelin.libraries.network.okhttp.interceptor.ClientRequestInfoInterceptor;
import evvelin.libraries.network.okhttp.interceptor.LoggingInterceptor;
import evvelin.libraries.network.okhttp.interceptor.NetworkStateInterceptor;

import session.data.LocalSessionDataSource;

import in.c0_2;

import java.util.List;
import java.util.Set;

import app.data.dao.SessionDao;

import notification.action.QuickActionHandler;

import rn.y_2;

/**
 * AppComponentImpl - the application-wide dependency component.
 */
public final class AppComponentImpl extends ApplicationInjectorBase {
    /**
     * Refers to the same object as this; the two component builders below are handed this
     * reference.
     */
    public final AppComponentImpl self = this;
    /**
     * Module that every case needing an Android Context reads through appComponentImpl.appModule
     * (database, network checker, HRIS and time-off data sources, login storage, name
     * pronunciation store). It is final and set once.
     */
    public final jk.a_2 appModule;
    public im.a_2<Gson> provideGsonProvider;
    public im.a_2<SessionLocalDataSource> sessionLocalDataSourceProvider;
    public im.a_2<PersistenceDatabase> provideDatabaseProvider;
    public im.a_2<SessionDao> provideSessionDaoProvider;
    public im.a_2<LocalSessionDataSource> sessionStoreProvider;
    public im.a_2<SessionDataSource> sessionDataSourceProvider;
    public im.a_2<SessionRepository> provideSessionRepositoryProvider;
    public im.a_2<InterviewRepository> provideInterviewRepositoryProvider;
    public im.a_2<UserLocalDataSource> userLocalDataSourceProvider;
    public im.a_2<UserRemoteDataSource> userRemoteDataSourceProvider;
    public im.a_2<UserRepository> userRepositoryProvider;
    public im.a_2<CommonTimeOffLocalDataSource> commonTimeOffLocalDataSourceProvider;
    public im.a_2<to.c_2> scalarsConverterFactoryProvider;
    public im.a_2<so.a_2> gsonConverterFactoryProvider;
    public im.a_2<NetworkCheckerImpl> provideNetworkCheckerProvider;
    public im.a_2<FTClientNetworkInfo> provideClientNetworkInfoProvider;
    public im.a_2<eo.b_2> provideHttpLoggingInterceptorProvider;
    public im.a_2<y_2> provideOkHttpClientProvider;
    public im.a_2<ro.y_2> provideRetrofitProvider;
    public im.a_2<CommonTimeOffRemoteService> commonTimeOffRemoteServiceProvider;
    public im.a_2<CommonTimeOffRemoteDataSource> commonTimeOffRemoteDataSourceProvider;
    public im.a_2<CommonTimeOffRepository> commonTimeOffRepositoryProvider;
    public im.a_2<CommonTaskLocalDataSource> commonTaskLocalDataSourceProvider;
    public im.a_2<CommonTaskRemoteService> commonTaskRemoteServiceProvider;
    public im.a_2<CommonTaskRemoteDataSource> commonTaskRemoteDataSourceProvider;
    public im.a_2<CommonTaskRepository> commonTaskRepositoryProvider;
    public im.a_2<c0_2> coroutineScopeProvider;
    public im.a_2<HRISRemoteService> provideHRISRemoteServiceProvider;
    public im.a_2<HRISRemoteDataSource> getHRISRemoteDataSourceProvider;
    public im.a_2<HRISRepository> getHRISRepositoryProvider;
    public im.a_2<HomeLocalDataSource> homeLocalDataSource;
    public im.a_2<HomeRemoteService> homeRemoteService;
    public im.a_2<HomeRemoteDataSource> homeRemoteDataSource;
    public im.a_2<HomeRepository> providesHomeRepositoryProvider;
    public im.a_2<LoginLocalDataSource> loginLocalDataSource;
    public im.a_2<LoginRepository> getLoginRepositoryProvider;
    public im.a_2<TimeOffRemoteService> timeOffRemoteService;
    public im.a_2<TimeOffRemoteDataStore> remoteDataStore;
    public im.a_2<TimeOffLocalDataSource> localDataStore;
    public im.a_2<TimeOffRepository> timeOffRepositoryProvider;
    public im.a_2<Analytics> provideAnalyticsProvider;
    public im.a_2<Object> provideLogoutWorkerProvider;
    public im.a_2<ApproveLeaveRequestUseCase> approveLeaveRequestUseCase;
    public im.a_2<RejectLeaveRequestUseCase> rejectLeaveRequestUseCase;
    public im.a_2<TaskUpdateStatusUseCase> updateStatusTasksUseCase;
    public im.a_2<Object> provideNotificationQuickActionWorkerFactoryProvider;
    public im.a_2<SessionInteractor> sessionInteractor;
    public im.a_2<HomeInteractor> homeInteractorProvider;
    public im.a_2<GetLeaveTrendsUseCase> getLeaveTrendsUseCaseProvider;
    public im.a_2<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;
    public im.a_2<GetAccountUseCase> getAccountUseCaseProvider;
    public im.a_2<NamePronunciationDataStore> namePronunciationDataStoreProvider;
    public im.a_2<DeleteAudioUseCase> deleteAudioUseCaseProvider;
    public im.a_2<NamePronunciationUseCase> namePronunciationUseCaseProvider;
    public im.a_2<DeleteEmployeeDocumentUseCase> deleteEmployeeDocumentUseCaseProvider;
    public im.a_2<GetSessionUseCase> getSessionUseCaseProvider;
    public im.a_2<GetDashboardUseCase> getDashboardUseCaseProvider;
    public im.a_2<GetPriorityNotificationsUseCase> getPriorityNotificationsUseCase;
    public im.a_2<GetDashboardPriorityNotificationsUseCase> getDashboardPriorityNotificationsUseCase;
    public im.a_2<GetTeamTimeOffUseCase> getTeamTimeOffUseCase;
    public im.a_2<GetCelebrationUseCase> getCelebrationUseCase;
    public im.a_2<GetDashboardWidgetDatasUseCase> getDashboardWidgetDatasUseCaseProvider;
    public im.a_2<FTJsonParser> ftJsonParserProvider;
    public im.a_2<TrackNewAnalyticsUserPropertiesV69Migration> trackNewAnalyticsUserPropertiesMigrationProvider;
    public im.a_2<List<FTAppMigration>> ftAppMigrations;
    public im.a_2<FTAppMigrationInteractor> ftAppMigrationInteractorProvider;
    public im.a_2<LoginInteractor> loginInteractorProvider;
    public im.a_2<GetNotifyUsersUseCase> getNotifyUsersUseCaseProvider;
    public im.a_2<GetCurrentUserGroupsUseCase> getCurrentUserGroupsUseCaseProvider;
    public im.a_2<GetCurrentUserLeavePolicyUseCase> getCurrentUserLeavePolicyUseCaseProvider;
    public im.a_2<FTEventBus> ftEventBusProvider;
    public im.a_2<GetUserIntegrationApplicationsUseCase> getUserIntegrationApplicationsUseCaseProvider;
    public im.a_2<GetAllMyLeaveRequestsUseCase> getAllMyLeaveRequestsUseCaseProvider;
    public im.a_2<ComputeLeaveDaysUseCase> computeLeaveDaysUseCaseProvider;
    public im.a_2<TimeOffInteractor> timeOffInteractorProvider;
    public im.a_2<GetLeaveBalanceUseCase> getLeaveBalanceUseCaseProvider;
    public im.a_2<GetLeavePolicyUseCase> getLeavePolicyUseCaseProvider;
    public im.a_2<GetCurrentUserTimeOffTypesUseCase> getCurrentUserTimeOffTypesUseCaseProvider;
    public im.a_2<GetTimeOffStatementUseCase> getTimeOffStatementUseCaseProvider;
    public im.a_2<LeaveRequestByPageUseCase> leaveRequestByPageUseCaseProvider;
    public im.a_2<DeleteLeaveRequestUseCase> deleteLeaveRequestUseCaseProvider;
    public im.a_2<UploadEmployeeDocumentUseCase> uploadEmployeeDocumentUseCaseProvider;

    /**
     * appModule is assigned before initialize runs, so any provider created there that later reads
     * appComponentImpl.appModule finds it set.
     */
    public AppComponentImpl(jk.a_2 appModule) {
        this.appModule = appModule;

        initialize(appModule);
    }

    /**
     * Builds a new NamePronunciationRepository on every call and does not keep it. Cases 51 and 53
     * each call this, so DeleteAudioUseCase and NamePronunciationUseCase hold separate repository
     * objects. Both objects are built from whatever the session repository and name pronunciation
     * data store providers return.
     */
    public static NamePronunciationRepository getRepository(AppComponentImpl component) {
        return new NamePronunciationRepository(component.provideSessionRepositoryProvider.get(), component.namePronunciationDataStoreProvider.get());
    }

    /**
     * Wires each provider field to a numeric id. The id must equal the SwitchingProvider.get()
     * case that builds the field's type; a mismatch hands out an object of the wrong type, which
     * fails on a cast at the consumer. Ids follow the dependency graph, not field order: 3
     * (SessionRepository) is assigned after 4 to 8, which it depends on. Cases read the other
     * fields only when get() runs, so no case can be resolved until this method has finished.
     */
    private void initialize(final jk.a_2 appModule) {
        // Id 2 builds Gson; the interview, user, time-off, name pronunciation and JSON parser
        // cases, the Retrofit converter and both injection targets all read it through this field.
        this.provideGsonProvider = x_2.b(this, 2);
        this.sessionLocalDataSourceProvider = x_2.b(this, 4);
        this.provideDatabaseProvider = x_2.b(this, 8);
        this.provideSessionDaoProvider = x_2.b(this, 7);
        this.sessionStoreProvider = x_2.b(this, 6);
        this.sessionDataSourceProvider = x_2.b(this, 5);
        // The session repository sits under most of the graph, including the HTTP stack through
        // case 21. A case reached from 3, 5, 6, 7 or 8 must therefore never depend on Retrofit or
        // any remote service. Otherwise get() for id 3 would lead back to id 3 and recurse without
        // end.
        this.provideSessionRepositoryProvider = x_2.b(this, 3);
        this.provideInterviewRepositoryProvider = x_2.b(this, 1);
        this.userLocalDataSourceProvider = x_2.b(this, 10);
        this.userRemoteDataSourceProvider = x_2.b(this, 11);
        this.userRepositoryProvider = x_2.b(this, 9);
        this.commonTimeOffLocalDataSourceProvider = x_2.b(this, 13);
        this.scalarsConverterFactoryProvider = x_2.b(this, 17);
        this.gsonConverterFactoryProvider = x_2.b(this, 18);
        this.provideNetworkCheckerProvider = x_2.b(this, 20);
        this.provideClientNetworkInfoProvider = x_2.b(this, 21);
        this.provideHttpLoggingInterceptorProvider = x_2.b(this, 22);
        // Ids 19 to 22 form the HTTP client. Retrofit (16) depends on it, and all five remote
        // services (15, 26, 30, 34, 39) obtain Retrofit through the one provideRetrofitProvider
        // field.
        this.provideOkHttpClientProvider = x_2.b(this, 19);
        this.provideRetrofitProvider = x_2.b(this, 16);
        this.commonTimeOffRemoteServiceProvider = x_2.b(this, 15);
        this.commonTimeOffRemoteDataSourceProvider = x_2.b(this, 14);
        this.commonTimeOffRepositoryProvider = x_2.b(this, 12);
        this.commonTaskLocalDataSourceProvider = x_2.b(this, 24);
        this.commonTaskRemoteServiceProvider = x_2.b(this, 26);
        this.commonTaskRemoteDataSourceProvider = x_2.b(this, 25);
        this.commonTaskRepositoryProvider = x_2.b(this, 23);
        this.coroutineScopeProvider = x_2.b(this, 28);
        this.provideHRISRemoteServiceProvider = x_2.b(this, 30);
        this.getHRISRemoteDataSourceProvider = x_2.b(this, 29);
        this.getHRISRepositoryProvider = x_2.b(this, 27);
        this.homeLocalDataSource = x_2.b(this, 32);
        this.homeRemoteService = x_2.b(this, 34);
        this.homeRemoteDataSource = x_2.b(this, 33);
        this.providesHomeRepositoryProvider = x_2.b(this, 31);
        this.loginLocalDataSource = x_2.b(this, 36);
        this.getLoginRepositoryProvider = x_2.b(this, 35);
        this.timeOffRemoteService = x_2.b(this, 39);
        this.remoteDataStore = x_2.b(this, 38);
        this.localDataStore = x_2.b(this, 40);
        this.timeOffRepositoryProvider = x_2.b(this, 37);
        this.provideAnalyticsProvider = x_2.b(this, 41);

        // Worker factories are wrapped in a caching provider unless they already cache.
        im.a_2 logoutWorkerFactory = new SwitchingProvider<>(this, 0);
        // Reading the static forces initialization of the caching provider class.
        Object cacheSentinel = lk.b_2.c;
        this.provideLogoutWorkerProvider = !(logoutWorkerFactory instanceof lk.b_2) && !(logoutWorkerFactory instanceof lk.a_2)
                ? new lk.b_2<>(logoutWorkerFactory) : logoutWorkerFactory;
        // Ids 43 to 45 are only read inside the quick-action worker factory (case 42). They must
        // be assigned before that factory's a(...) runs, and this method completes before any
        // worker can be created.
        this.approveLeaveRequestUseCase = x_2.b(this, 43);
        this.rejectLeaveRequestUseCase = x_2.b(this, 44);
        this.updateStatusTasksUseCase = x_2.b(this, 45);
        // The two worker factories are built from SwitchingProvider directly with ids 0 and 42,
        // not through x_2.b like the other fields. Ids 0 and 42 must stay paired with the worker
        // cases in get().
        im.a_2 quickActionWorkerFactory = new SwitchingProvider<>(this, 42);
        this.provideNotificationQuickActionWorkerFactoryProvider = !(quickActionWorkerFactory instanceof lk.b_2) && !(quickActionWorkerFactory instanceof lk.a_2)
                ? new lk.b_2<>(quickActionWorkerFactory) : quickActionWorkerFactory;

        this.sessionInteractor = x_2.b(this, 46);
        this.homeInteractorProvider = x_2.b(this, 47);
        this.getLeaveTrendsUseCaseProvider = x_2.b(this, 48);
        this.getCurrentUserUseCaseProvider = x_2.b(this, 49);
        this.getAccountUseCaseProvider = x_2.b(this, 50);
        // Id 52 is read by getRepository, which cases 51 and 53 call, so this field must be set
        // before either use case is requested.
        this.namePronunciationDataStoreProvider = x_2.b(this, 52);
        this.deleteAudioUseCaseProvider = x_2.b(this, 51);
        this.namePronunciationUseCaseProvider = x_2.b(this, 53);
        this.deleteEmployeeDocumentUseCaseProvider = x_2.b(this, 54);
        this.getSessionUseCaseProvider = x_2.b(this, 55);
        this.getDashboardUseCaseProvider = x_2.b(this, 56);
        this.getPriorityNotificationsUseCase = x_2.b(this, 59);
        this.getDashboardPriorityNotificationsUseCase = x_2.b(this, 58);
        this.getTeamTimeOffUseCase = x_2.b(this, 60);
        this.getCelebrationUseCase = x_2.b(this, 61);
        this.getDashboardWidgetDatasUseCaseProvider = x_2.b(this, 57);
        this.ftJsonParserProvider = x_2.b(this, 62);
        // Ids 65, 64 and 63 chain: the V69 migration, the migration list built from it, then the
        // interactor that takes that list.
        this.trackNewAnalyticsUserPropertiesMigrationProvider = x_2.b(this, 65);
        this.ftAppMigrations = x_2.b(this, 64);
        this.ftAppMigrationInteractorProvider = x_2.b(this, 63);
        this.loginInteractorProvider = x_2.b(this, 66);
        this.getNotifyUsersUseCaseProvider = x_2.b(this, 67);
        this.getCurrentUserGroupsUseCaseProvider = x_2.b(this, 68);
        this.getCurrentUserLeavePolicyUseCaseProvider = x_2.b(this, 69);
        this.ftEventBusProvider = x_2.b(this, 70);
        this.getUserIntegrationApplicationsUseCaseProvider = x_2.b(this, 71);
        this.getAllMyLeaveRequestsUseCaseProvider = x_2.b(this, 72);
        this.computeLeaveDaysUseCaseProvider = x_2.b(this, 73);
        this.timeOffInteractorProvider = x_2.b(this, 74);
        this.getLeaveBalanceUseCaseProvider = x_2.b(this, 75);
        this.getLeavePolicyUseCaseProvider = x_2.b(this, 76);
        this.getCurrentUserTimeOffTypesUseCaseProvider = x_2.b(this, 77);
        this.getTimeOffStatementUseCaseProvider = x_2.b(this, 78);
        this.leaveRequestByPageUseCaseProvider = x_2.b(this, 79);
        this.deleteLeaveRequestUseCaseProvider = x_2.b(this, 80);
        this.uploadEmployeeDocumentUseCaseProvider = x_2.b(this, 81);
    }

    @Override
    public final void injectEvveLin(EvveLin evveLin) {
        // Both worker providers are read once here and the same references go into the
        // registration calls and the factory map below. Each registered provider must be the same
        // object as the one in the map.
        im.a_2<Object> logoutWorkerProvider = provideLogoutWorkerProvider;
        im.a_2<Object> quickActionWorkerProvider = provideNotificationQuickActionWorkerFactoryProvider;
        // The string keys are the fully qualified worker class names, written out in full. Moving
        // or renaming LogoutWorker or NotificationQuickActionWorker means changing both the calls
        // here and the array below, or the worker is not matched.
        a9.a_2.x("com.ralrolor.evvelin.login.helper.LogoutWorker", logoutWorkerProvider);
        a9.a_2.x("com.ralrolor.evvelin.notification.worker.NotificationQuickActionWorker", quickActionWorkerProvider);
        // Keys and providers alternate in the array: two workers, four entries, and the leading 2
        // matches that count.
        yg.k_2 workerFactories = yg.k_2.f(2,
                new Object[]{"com.ralrolor.evvelin.login.helper.LogoutWorker", logoutWorkerProvider,
                "com.ralrolor.evvelin.notification.worker.NotificationQuickActionWorker", quickActionWorkerProvider}, null);
        // The factory replaces evveLin.workerFactory on each call. Only the two worker classes
        // keyed above get their dependencies from this component.
        evveLin.workerFactory = new c4.a_2(workerFactories);
        evveLin.analytics = provideAnalyticsProvider.get();
    }

    @Override
    public final void injectReceiver(NotificationsQuickActionsReceiver notificationsQuickActionsReceiver) {
        // The receiver gets whatever provideGsonProvider returns, from the same field the network
        // and data sources use.
        notificationsQuickActionsReceiver.gson = provideGsonProvider.get();
    }

    @Override
    public final Set<Boolean> featureFlags() {
        // Reading the static forces initialization of the set class.
        int ignored = yg.f.i;
        // The double cast through a raw Set skips the generic check; element types are not
        // verified here.
        return (Set<Boolean>) (Set) yg.l_2.p;
    }

    @Override
    public final hk.d_2 viewModelComponentBuilder() {
        // Each call returns a new builder tied to this component.
        return new ViewModelBuilderImpl(self);
    }

    @Override
    public final hk.b_2 activityComponentBuilder() {
        // Each call returns a new builder tied to this component.
        return new FragmentCBuilder(self);
    }

    /**
     * One provider class for every binding, told apart by id. It keeps no instance, so every get()
     * runs its case again. Cases that use new build a fresh object each time, and cases 0 and 42
     * return a fresh worker factory each time.
     */
    public static final class SwitchingProvider<T> implements im.a_2<T> {
        public final AppComponentImpl appComponentImpl;
        public final int id;

        public SwitchingProvider(AppComponentImpl appComponentImpl, int i) {
            this.appComponentImpl = appComponentImpl;
            this.id = i;
        }

        @Override
        public final T get() {
            // An id with no case reaches the default branch and throws an AssertionError carrying
            // that id. This happens at get() time, not when the provider is made.
            switch (id) {
                case 0: // com.ralrolor.evvelin.login.helper.LogoutWorker
                    // Dependencies are fetched inside a(...), once per worker created, not when
                    // this factory is built. Each LogoutWorker sees what the providers return at
                    // that moment.
                    return (T) new c4.b_2() {
                        @Override
                        public final ListenableWorker a(Context context, WorkerParameters workerParameters) {
                            // Only the nine repositories listed here go into the LogoutChain; a
                            // repository left out of this call is not part of it. Six are passed
                            // one by one and three in a trailing Repository array.
                            yg.f dependencies = yg.f.C(
                                    appComponentImpl.provideInterviewRepositoryProvider.get(),
                                    appComponentImpl.provideSessionRepositoryProvider.get(),
                                    appComponentImpl.userRepositoryProvider.get(),
                                    appComponentImpl.commonTimeOffRepositoryProvider.get(),
                                    appComponentImpl.commonTaskRepositoryProvider.get(),
                                    appComponentImpl.getHRISRepositoryProvider.get(),
                                    new Repository[]{appComponentImpl.providesHomeRepositoryProvider.get(),
                                            appComponentImpl.getLoginRepositoryProvider.get(),
                                            appComponentImpl.timeOffRepositoryProvider.get()});

                            // The chain and the worker get the analytics from the same provider
                            // field that EvveLin.analytics is injected from.
                            LogoutChain chain = new LogoutChain(dependencies);
                            Analytics analytics = appComponentImpl.provideAnalyticsProvider.get();

                            return new LogoutWorker(context, workerParameters, chain, analytics);
                        }
                    };
                case 1:
                    // The InterviewRemoteDataSource is built inline on each call rather than
                    // through a field, so no other binding shares it.
                    return (T) new InterviewRepository(
                            appComponentImpl.provideGsonProvider.get(),
                            new InterviewRemoteDataSource(appComponentImpl.provideGsonProvider.get(), CoroutinesModule_ProvidesIoDispatcherFactory.providesIoDispatcher()),
                            appComponentImpl.provideSessionRepositoryProvider.get());

                case 2: // com.google.gson.Gson
                    return (T) NetworkModule_Companion_ProvideGsonFactory.provideGson();

                case 3:
                    return (T) new SessionRepository(
                            appComponentImpl.sessionLocalDataSourceProvider.get(),
                            appComponentImpl.sessionDataSourceProvider.get());

                case 4:
                    return (T) new SessionLocalDataSource();
                case 5: {
                    // Id 5 binds the SessionDataSource type to the LocalSessionDataSource returned
                    // for id 6. It creates nothing itself.
                    LocalSessionDataSource sessionStore = appComponentImpl.sessionStoreProvider.get();
                    r2.d_2.B(sessionStore, "sessionLocalDataSource");
                    return (T) sessionStore;
                }
                case 6:
                    return (T) new LocalSessionDataSource(CoroutinesModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), appComponentImpl.provideSessionDaoProvider.get());
                case 7: {
                    // Takes the DAO from the database returned for id 8, so every DAO request goes
                    // through that provider.
                    PersistenceDatabase database = appComponentImpl.provideDatabaseProvider.get();
                    r2.d_2.B(database, "database");
                    SessionDao sessionDao = database.sessionDao();
                    r2.d_2.A(sessionDao, "database.sessionDao()");
                    return (T) sessionDao;
                }
                case 8: { // com.ralrolor.evvelin.db.PersistenceDatabase
                    // The database comes from PersistenceDatabase.getInstance with the Context
                    // obtained from appModule, not from a constructor here.
                    PersistenceDatabase database = PersistenceDatabase.getInstance(c4.c_2.b(appComponentImpl.appModule));
                    r2.d_2.A(database, "getInstance(context)");
                    return (T) database;
                }
                case 9:
                    return (T) new UserRepository(
                            appComponentImpl.provideSessionRepositoryProvider.get(),
                            appComponentImpl.userLocalDataSourceProvider.get(),
                            appComponentImpl.userRemoteDataSourceProvider.get());
                case 10:
                    return (T) new UserLocalDataSource();
                case 11:
                    return (T) new UserRemoteDataSource(
                            appComponentImpl.provideGsonProvider.get(),
                            CoroutinesModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
                case 12:
                    return (T) new CommonTimeOffRepository(
                            appComponentImpl.commonTimeOffLocalDataSourceProvider.get(),
                            appComponentImpl.commonTimeOffRemoteDataSourceProvider.get());
                case 13:
                    return (T) new CommonTimeOffLocalDataSource();
                case 14:
                    return (T) new CommonTimeOffRemoteDataSource(appComponentImpl.commonTimeOffRemoteServiceProvider.get(), CoroutinesModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
                case 15:
                    return (T) DataModule_Companion_ProvideCommonTimeOffRemoteServiceFactory.provideCommonTimeOffRemoteService(appComponentImpl.provideRetrofitProvider.get());
                case 16:
                    // Both converter factories and the HTTP client are passed in this order. Gson
                    // conversion uses the Gson from id 2.
                    return (T) NetworkModule_Companion_ProvideRetrofitFactory.provideRetrofit(appComponentImpl.scalarsConverterFactoryProvider.get(),
                            appComponentImpl.gsonConverterFactoryProvider.get(),
                            appComponentImpl.provideOkHttpClientProvider.get());
                case 17:
                    return (T) NetworkModule_Companion_ProvideScalarsConverterFactoryFactory.provideScalarsConverterFactory();
                case 18:
                    return (T) NetworkModule_Companion_ProvideGsonConverterFactoryFactory.provideGsonConverterFactory(appComponentImpl.provideGsonProvider.get());
                case 19:
                    // The three interceptors are created new on each call and passed in the order
                    // network state, client request info, logging. The network checker, client
                    // info and logging interceptor they wrap come from ids 20, 21 and 22.
                    return (T) NetworkModule_Companion_ProvideOkHttpClientFactory.provideOkHttpClient(new OkHttpClientFactory(
                            new NetworkStateInterceptor(appComponentImpl.provideNetworkCheckerProvider.get()),
                            new ClientRequestInfoInterceptor(appComponentImpl.provideClientNetworkInfoProvider.get()),
                            new LoggingInterceptor(appComponentImpl.provideHttpLoggingInterceptorProvider.get())));
                case 20:
                    return (T) new NetworkCheckerImpl(c4.c_2.b(appComponentImpl.appModule));
                case 21:
                    // FTClientNetworkInfo needs the session repository, which makes the HTTP
                    // client (19) depend on id 3. That is why the session side must stay free of
                    // any network binding.
                    return (T) new FTClientNetworkInfo(appComponentImpl.provideSessionRepositoryProvider.get());
                case 22:
                    return (T) NetworkModule_Companion_ProvideHttpLoggingInterceptorFactory.provideHttpLoggingInterceptor();

                case 23:
                    return (T) new CommonTaskRepository(appComponentImpl.commonTaskLocalDataSourceProvider.get(),
                            appComponentImpl.commonTaskRemoteDataSourceProvider.get());
                case 24:
                    return (T) new CommonTaskLocalDataSource();
                case 25:
                    return (T) new CommonTaskRemoteDataSource(appComponentImpl.commonTaskRemoteServiceProvider.get(), CoroutinesModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
                case 26:
                    return (T) DataModule_Companion_ProvideCommonTaskRemoteServiceFactory.provideCommonTaskRemoteService(appComponentImpl.provideRetrofitProvider.get());
                case 27:
                    return (T) new HRISRepository(
                            appComponentImpl.coroutineScopeProvider.get(),
                            appComponentImpl.provideSessionRepositoryProvider.get(),
                            appComponentImpl.getHRISRemoteDataSourceProvider.get(),
                            new HRISLocalDataSource());
                case 28:
                    // The shared coroutine scope runs on the default dispatcher, while the remote
                    // and local data sources in this switch use the IO dispatcher.
                    return (T) CoroutinesScopesModule_ProvidesCoroutineScopeFactory.providesCoroutineScope(CoroutinesModule_ProvidesDefaultDispatcherFactory.providesDefaultDispatcher());
                case 29:
                    return (T) new HRISRemoteDataSource(
                            c4.c_2.b(appComponentImpl.appModule),
                            appComponentImpl.provideHRISRemoteServiceProvider.get(),
                            CoroutinesModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
                case 30:
                    return (T) HRISDataModule_Companion_ProvideTimeOffRemoteServiceFactory.provideTimeOffRemoteService(appComponentImpl.provideRetrofitProvider.get());

                case 31:
                    return (T) new HomeRepository(appComponentImpl.provideSessionRepositoryProvider.get(),
                            appComponentImpl.homeLocalDataSource.get(),
                            appComponentImpl.homeRemoteDataSource.get());
                case 32:
                    return (T) new HomeLocalDataSource();
                case 33:
                    return (T) new HomeRemoteDataSource(appComponentImpl.homeRemoteService.get(),
                            CoroutinesModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
                case 34:
                    return (T) HomeDataModule_Companion_ProvideHomeRemoteServiceFactory.provideHomeRemoteService(appComponentImpl.provideRetrofitProvider.get());
                case 35:
                    return (T) new LoginRepository(appComponentImpl.loginLocalDataSource.get());
                case 36:
                    return (T) new LoginLocalDataSource(c4.c_2.b(appComponentImpl.appModule));
                case 37:
                    return (T) new TimeOffRepository(appComponentImpl.userRepositoryProvider.get(),
                            appComponentImpl.remoteDataStore.get(),
                            appComponentImpl.localDataStore.get());
                case 38:
                    return (T) new TimeOffRemoteDataStore(c4.c_2.b(appComponentImpl.appModule),
                            appComponentImpl.provideGsonProvider.get(),
                            appComponentImpl.timeOffRemoteService.get(),
                            CoroutinesModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
                case 39:
                    return (T) TimeOffDataModule_Companion_ProvideTimeOffRemoteServiceFactory.provideTimeOffRemoteService(appComponentImpl.provideRetrofitProvider.get());
                case 40:
                    return (T) new TimeOffLocalDataSource(c4.c_2.b(appComponentImpl.appModule),
                            appComponentImpl.provideGsonProvider.get());
                case 41://Analytics
                    return (T) AnalyticsModule_ProvideAnalyticsFactory.provideAnalytics();
                case 42:
                    // Like case 0, this reads every dependency inside a(...), so each
                    // NotificationQuickActionWorker gets what the providers return when that
                    // worker is created.
                    return (T) new c4.b_2() {
                        @Override
                        public final ListenableWorker a(Context context, WorkerParameters workerParameters) {

                            // The worker receives the same Gson binding that the notifications
                            // receiver is injected with.
                            Gson gson = appComponentImpl.provideGsonProvider.get();

                            ApproveLeaveRequestUseCase approveLeaveRequestUseCase = appComponentImpl.approveLeaveRequestUseCase.get();
                            RejectLeaveRequestUseCase rejectLeaveRequestUseCase = appComponentImpl.rejectLeaveRequestUseCase.get();
                            TaskUpdateStatusUseCase taskUpdateStatusUseCase = appComponentImpl.updateStatusTasksUseCase.get();
                            Analytics analytics = appComponentImpl.provideAnalyticsProvider.get();
                            // The handler is built new for each worker from the approve, reject
                            // and task-status use cases (ids 43 to 45) and analytics.
                            QuickActionHandler quickActionHandler = new QuickActionHandler(approveLeaveRequestUseCase, rejectLeaveRequestUseCase, taskUpdateStatusUseCase, analytics);

                            return new NotificationQuickActionWorker(context, workerParameters, gson, quickActionHandler);
                        }
                    };
                case 43:
                    return (T) new ApproveLeaveRequestUseCase(
                           appComponentImpl.commonTimeOffRepositoryProvider.get(),
                            CoroutinesModule_ProvidesIoDispatcherFactory.providesIoDispatcher());

                case 44:
                    return (T) new RejectLeaveRequestUseCase(
                           appComponentImpl.commonTimeOffRepositoryProvider.get(),
                            CoroutinesModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
                case 45:
                    return (T) new TaskUpdateStatusUseCase(appComponentImpl.commonTaskRepositoryProvider.get(), CoroutinesModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
                case 46:
                    return (T) new SessionInteractor(appComponentImpl.provideSessionRepositoryProvider.get());
                case 47:
                    return (T) new HomeInteractor(appComponentImpl.providesHomeRepositoryProvider.get());
                case 48:
                    return (T) new GetLeaveTrendsUseCase(appComponentImpl.timeOffRepositoryProvider.get(), CoroutinesModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
                case 49:
                    return (T) new GetCurrentUserUseCase(appComponentImpl.userRepositoryProvider.get(), CoroutinesModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
                case 50:
                    return (T) new GetAccountUseCase(appComponentImpl.provideSessionRepositoryProvider.get(), CoroutinesModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
                case 51:
                    // Gets its own NamePronunciationRepository through getRepository, separate
                    // from the one case 53 builds.
                    return (T) new DeleteAudioUseCase(AppComponentImpl.getRepository(appComponentImpl), CoroutinesModule_ProvidesIoDispatcherFactory.providesIoDispatcher());

                case 52:
                    return (T) new NamePronunciationDataStore(appComponentImpl.provideGsonProvider.get(), c4.c_2.b(appComponentImpl.appModule), CoroutinesModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
                case 53:
                    // Gets its own NamePronunciationRepository through getRepository, separate
                    // from the one case 51 builds.
                    return (T) new NamePronunciationUseCase(AppComponentImpl.getRepository(appComponentImpl), CoroutinesModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
                case 54:
                    return (T) new DeleteEmployeeDocumentUseCase(appComponentImpl.getHRISRepositoryProvider.get(), CoroutinesModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
                case 55:
                    return (T) new GetSessionUseCase(CoroutinesModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), appComponentImpl.provideSessionRepositoryProvider.get());
                case 56:
                    return (T) new GetDashboardUseCase(appComponentImpl.providesHomeRepositoryProvider.get(), CoroutinesModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
                case 57:
                    // Depends on ids 58, 60, 61 and 46. Id 58 in turn needs 59, so all four home
                    // use cases under it end at providesHomeRepositoryProvider.
                    return (T) new GetDashboardWidgetDatasUseCase(appComponentImpl.getDashboardPriorityNotificationsUseCase.get(),
                            appComponentImpl.getTeamTimeOffUseCase.get(),
                            appComponentImpl.getCelebrationUseCase.get(),
                            appComponentImpl.sessionInteractor.get(),
                            CoroutinesModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
                case 58:
                    return (T) new GetDashboardPriorityNotificationsUseCase(appComponentImpl.getPriorityNotificationsUseCase.get(), CoroutinesModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
                case 59:
                    return (T) new GetPriorityNotificationsUseCase(appComponentImpl.providesHomeRepositoryProvider.get(), CoroutinesModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
                case 60:
                    return (T) new GetTeamTimeOffUseCase(appComponentImpl.providesHomeRepositoryProvider.get(), CoroutinesModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
                case 61:
                    return (T) new GetCelebrationUseCase(appComponentImpl.providesHomeRepositoryProvider.get(), CoroutinesModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
                case 62:
                    // The JSON parser uses the default dispatcher, unlike the use cases, which use
                    // the IO dispatcher.
                    return (T) new FTJsonParser(appComponentImpl.provideGsonProvider.get(), CoroutinesModule_ProvidesDefaultDispatcherFactory.providesDefaultDispatcher());
                case 63:
                    return (T) new FTAppMigrationInteractor(appComponentImpl.ftAppMigrations.get());
                case 64: {
                    // The migration list is built here from this one migration only. Any other
                    // FTAppMigration must be added in this case to reach the interactor built for
                    // id 63.
                    TrackNewAnalyticsUserPropertiesV69Migration migration = appComponentImpl.trackNewAnalyticsUserPropertiesMigrationProvider.get();
                    r2.d_2.B(migration, "trackNewAnalyticsUserPropertiesMigration");
                    return (T) qg.e_2.k0(migration);
                }
                case 65:
                    return (T) new TrackNewAnalyticsUserPropertiesV69Migration(appComponentImpl.provideSessionRepositoryProvider.get(), appComponentImpl.getLoginRepositoryProvider.get(), appComponentImpl.provideAnalyticsProvider.get());
                case 66:
                    return (T) new LoginInteractor(appComponentImpl.getLoginRepositoryProvider.get());
                case 67:
                    return (T) new GetNotifyUsersUseCase(CoroutinesModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), appComponentImpl.userRepositoryProvider.get());
                case 68:
                    return (T) new GetCurrentUserGroupsUseCase(CoroutinesModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), appComponentImpl.userRepositoryProvider.get());
                case 69:
                    return (T) new GetCurrentUserLeavePolicyUseCase(appComponentImpl.userRepositoryProvider.get(), appComponentImpl.timeOffRepositoryProvider.get(), CoroutinesModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
                case 70:
                    return (T) new FTEventBus();
                case 71:
                    return (T) new GetUserIntegrationApplicationsUseCase(appComponentImpl.userRepositoryProvider.get(), CoroutinesModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
                case 72://evvelin.features.timeoff.domain.usecase.GetAllMyLeaveRequestsUseCase
                    return (T) new GetAllMyLeaveRequestsUseCase(appComponentImpl.timeOffRepositoryProvider.get(), CoroutinesModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
                case 73://evvelin.features.timeoff.domain.usecase.ComputeLeaveDaysUseCase
                    return (T) new ComputeLeaveDaysUseCase(appComponentImpl.timeOffRepositoryProvider.get(), CoroutinesModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
                case 74://evvelin.features.timeoff.domain.interactor.TimeOffInteractor
                    return (T) new TimeOffInteractor(appComponentImpl.timeOffRepositoryProvider.get());
                case 75://evvelin.features.timeoff.domain.usecase.GetLeaveBalanceUseCase
                    return (T) new GetLeaveBalanceUseCase(appComponentImpl.timeOffRepositoryProvider.get(), CoroutinesModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
                case 76://evvelin.features.timeoff.domain.usecase.GetLeavePolicyUseCase
                    return (T) new GetLeavePolicyUseCase(appComponentImpl.timeOffRepositoryProvider.get(), CoroutinesModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
                case 77://evvelin.features.timeoff.domain.usecase.GetCurrentUserTimeOffTypesUseCase
                    return (T) new GetCurrentUserTimeOffTypesUseCase(appComponentImpl.timeOffRepositoryProvider.get(), CoroutinesModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
                case 78://evvelin.features.timeoff.domain.usecase.GetTimeOffStatementUseCase
                    return (T) new GetTimeOffStatementUseCase(appComponentImpl.timeOffRepositoryProvider.get(), CoroutinesModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
                case 79://evvelin.features.timeoff.domain.usecase.LeaveRequestByPageUseCase
                    return (T) new LeaveRequestByPageUseCase(appComponentImpl.timeOffRepositoryProvider.get(), CoroutinesModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
                case 80://evvelin.features.timeoff.domain.usecase.DeleteLeaveRequestUseCase
                    return (T) new DeleteLeaveRequestUseCase(appComponentImpl.timeOffRepositoryProvider.get(), CoroutinesModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
                case 81://evvelin.features.hris.domain.usecase.UploadEmployeeDocumentUseCase
                    return (T) new UploadEmployeeDocumentUseCase(appComponentImpl.getHRISRepositoryProvider.get(), CoroutinesModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
                default:
                    // Reached when a provider is created with an id that has no case above; the id
                    // is kept in the error for tracing.
                    throw new AssertionError(this.id);
            }
        }
    }

}
