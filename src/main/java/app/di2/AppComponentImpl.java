/*
 * Builds and holds the application-wide object graph: the network stack, the database-backed
 * session storage, the per-feature repositories, the use cases and interactors, and two
 * WorkManager worker factories. initialize wraps one SwitchingProvider per binding in a caching
 * provider. Each SwitchingProvider.get() switches on its integer id to construct one object and
 * pulls that object's dependencies through the component's other provider fields. Nothing is built
 * until the first get(), and from then on each cached object is shared by everything that depends
 * on it. injectEvveLin and injectReceiver copy cached objects into the application and the
 * notification receiver, and the two builder methods hand this component to new child builders.
 */
package app.di2;

import android.content.Context;

import dagger.internal.DoubleCheck;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.ralrolor.evvelin.application.EvveLin;
import com.ralrolor.evvelin.db.PersistenceDatabase;
import com.ralrolor.evvelin.login.helper.LogoutWorker;
import com.ralrolor.evvelin.notification.receiver.NotificationsQuickActionsReceiver;
import com.ralrolor.evvelin.notification.worker.NotificationQuickActionWorker;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.gson.Gson;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.SingleCheck;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import repositories.AppRepositories;
import startup.SessionManager;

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

import androidx.hilt.work.HiltWorkerFactory;

import java.util.List;
import java.util.Set;

import app.data.dao.SessionDao;

import notification.action.NotificationQuickActionWorkerViewModel;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import androidx.hilt.work.WorkerAssistedFactory;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * AppComponentImpl - the application-wide dependency component.
 */
public final class AppComponentImpl extends AppComponentBase {
    /**
     * Refers to this same object. retainedComponentBuilder and serviceComponentBuilder pass it to
     * the builders they create, so those builders are tied to this component and its cached
     * provider fields.
     */
    public final AppComponentImpl self = this;
    /**
     * Supplies the application Context. Cases 8, 20, 29, 36, 38, 40 and 52 of
     * SwitchingProvider.get() read it through ApplicationContextModule_ProvideContextFactory each
     * time they construct their object.
     */
    public final ApplicationContextModule appModule;
    /**
     * Each non-final provider field is null until initialize assigns it. SwitchingProvider.get()
     * reads these fields at call time, so no get() may run before the constructor has returned.
     * All but the two worker factory fields hold a DoubleCheck wrapper: the object is created on
     * the first get() and the same instance is returned after that.
     */
    public Provider<Gson> provideGsonProvider;
    public Provider<SessionLocalDataSource> sessionLocalDataSourceProvider;
    public Provider<PersistenceDatabase> provideDatabaseProvider;
    public Provider<SessionDao> provideSessionDaoProvider;
    /**
     * Holds the one LocalSessionDataSource. sessionDataSourceProvider (id 5) returns this same
     * cached object, so session storage is one instance whether it is seen as a
     * LocalSessionDataSource or as a SessionDataSource.
     */
    public Provider<LocalSessionDataSource> sessionStoreProvider;
    public Provider<SessionDataSource> sessionDataSourceProvider;
    public Provider<SessionRepository> provideSessionRepositoryProvider;
    /**
     * Among the switch cases, only the LogoutWorker factory (id 0) reads this repository, as part
     * of the repository set it builds.
     */
    public Provider<InterviewRepository> provideInterviewRepositoryProvider;
    public Provider<UserLocalDataSource> userLocalDataSourceProvider;
    public Provider<UserRemoteDataSource> userRemoteDataSourceProvider;
    public Provider<UserRepository> userRepositoryProvider;
    public Provider<CommonTimeOffLocalDataSource> commonTimeOffLocalDataSourceProvider;
    public Provider<ScalarsConverterFactory> scalarsConverterFactoryProvider;
    public Provider<GsonConverterFactory> gsonConverterFactoryProvider;
    public Provider<NetworkCheckerImpl> provideNetworkCheckerProvider;
    public Provider<FTClientNetworkInfo> provideClientNetworkInfoProvider;
    public Provider<HttpLoggingInterceptor> provideHttpLoggingInterceptorProvider;
    public Provider<OkHttpClient> provideOkHttpClientProvider;
    public Provider<Retrofit> provideRetrofitProvider;
    public Provider<CommonTimeOffRemoteService> commonTimeOffRemoteServiceProvider;
    public Provider<CommonTimeOffRemoteDataSource> commonTimeOffRemoteDataSourceProvider;
    public Provider<CommonTimeOffRepository> commonTimeOffRepositoryProvider;
    public Provider<CommonTaskLocalDataSource> commonTaskLocalDataSourceProvider;
    public Provider<CommonTaskRemoteService> commonTaskRemoteServiceProvider;
    public Provider<CommonTaskRemoteDataSource> commonTaskRemoteDataSourceProvider;
    public Provider<CommonTaskRepository> commonTaskRepositoryProvider;
    public Provider<CoroutineScope> coroutineScopeProvider;
    public Provider<HRISRemoteService> provideHRISRemoteServiceProvider;
    public Provider<HRISRemoteDataSource> getHRISRemoteDataSourceProvider;
    public Provider<HRISRepository> getHRISRepositoryProvider;
    public Provider<HomeLocalDataSource> homeLocalDataSource;
    public Provider<HomeRemoteService> homeRemoteService;
    public Provider<HomeRemoteDataSource> homeRemoteDataSource;
    public Provider<HomeRepository> providesHomeRepositoryProvider;
    public Provider<LoginLocalDataSource> loginLocalDataSource;
    public Provider<LoginRepository> getLoginRepositoryProvider;
    public Provider<TimeOffRemoteService> timeOffRemoteService;
    public Provider<TimeOffRemoteDataStore> remoteDataStore;
    public Provider<TimeOffLocalDataSource> localDataStore;
    public Provider<TimeOffRepository> timeOffRepositoryProvider;
    public Provider<Analytics> provideAnalyticsProvider;
    /**
     * Typed as Provider<Object> but holds the WorkerAssistedFactory built by case 0. injectEvveLin
     * puts it in the worker map under the LogoutWorker class name.
     */
    public Provider<Object> provideLogoutWorkerProvider;
    public Provider<ApproveLeaveRequestUseCase> approveLeaveRequestUseCase;
    public Provider<RejectLeaveRequestUseCase> rejectLeaveRequestUseCase;
    public Provider<TaskUpdateStatusUseCase> updateStatusTasksUseCase;
    /**
     * Like provideLogoutWorkerProvider, a Provider<Object> that wraps a WorkerAssistedFactory,
     * here the one from case 42, which builds NotificationQuickActionWorker instances.
     */
    public Provider<Object> provideNotificationQuickActionWorkerFactoryProvider;
    public Provider<SessionInteractor> sessionInteractor;
    public Provider<HomeInteractor> homeInteractorProvider;
    public Provider<GetLeaveTrendsUseCase> getLeaveTrendsUseCaseProvider;
    public Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;
    public Provider<GetAccountUseCase> getAccountUseCaseProvider;
    public Provider<NamePronunciationDataStore> namePronunciationDataStoreProvider;
    public Provider<DeleteAudioUseCase> deleteAudioUseCaseProvider;
    public Provider<NamePronunciationUseCase> namePronunciationUseCaseProvider;
    public Provider<DeleteEmployeeDocumentUseCase> deleteEmployeeDocumentUseCaseProvider;
    public Provider<GetSessionUseCase> getSessionUseCaseProvider;
    public Provider<GetDashboardUseCase> getDashboardUseCaseProvider;
    public Provider<GetPriorityNotificationsUseCase> getPriorityNotificationsUseCase;
    public Provider<GetDashboardPriorityNotificationsUseCase> getDashboardPriorityNotificationsUseCase;
    public Provider<GetTeamTimeOffUseCase> getTeamTimeOffUseCase;
    public Provider<GetCelebrationUseCase> getCelebrationUseCase;
    public Provider<GetDashboardWidgetDatasUseCase> getDashboardWidgetDatasUseCaseProvider;
    public Provider<FTJsonParser> ftJsonParserProvider;
    public Provider<TrackNewAnalyticsUserPropertiesV69Migration> trackNewAnalyticsUserPropertiesMigrationProvider;
    /**
     * Holds the list handed to FTAppMigrationInteractor. Case 64 fills it with a single element,
     * the V69 analytics migration, so any further migration has to be added to that list there.
     */
    public Provider<List<FTAppMigration>> ftAppMigrations;
    public Provider<FTAppMigrationInteractor> ftAppMigrationInteractorProvider;
    public Provider<LoginInteractor> loginInteractorProvider;
    public Provider<GetNotifyUsersUseCase> getNotifyUsersUseCaseProvider;
    public Provider<GetCurrentUserGroupsUseCase> getCurrentUserGroupsUseCaseProvider;
    public Provider<GetCurrentUserLeavePolicyUseCase> getCurrentUserLeavePolicyUseCaseProvider;
    public Provider<FTEventBus> ftEventBusProvider;
    public Provider<GetUserIntegrationApplicationsUseCase> getUserIntegrationApplicationsUseCaseProvider;
    public Provider<GetAllMyLeaveRequestsUseCase> getAllMyLeaveRequestsUseCaseProvider;
    public Provider<ComputeLeaveDaysUseCase> computeLeaveDaysUseCaseProvider;
    public Provider<TimeOffInteractor> timeOffInteractorProvider;
    public Provider<GetLeaveBalanceUseCase> getLeaveBalanceUseCaseProvider;
    public Provider<GetLeavePolicyUseCase> getLeavePolicyUseCaseProvider;
    public Provider<GetCurrentUserTimeOffTypesUseCase> getCurrentUserTimeOffTypesUseCaseProvider;
    public Provider<GetTimeOffStatementUseCase> getTimeOffStatementUseCaseProvider;
    public Provider<LeaveRequestByPageUseCase> leaveRequestByPageUseCaseProvider;
    public Provider<DeleteLeaveRequestUseCase> deleteLeaveRequestUseCaseProvider;
    public Provider<UploadEmployeeDocumentUseCase> uploadEmployeeDocumentUseCaseProvider;
    /**
     * Not set up in initialize and not cached by this component. Each get() calls
     * SessionManager.getInstance() again, so callers receive whatever instance that method
     * returns.
     */
    public final Provider<SessionManager> provideSessionManagerProvider = SessionManager::getInstance;

    /**
     * appModule is final and so must be set here. initialize ignores its argument, because the
     * Context is looked up only later, inside SwitchingProvider.get().
     */
    public AppComponentImpl(ApplicationContextModule appModule) {
        this.appModule = appModule;

        initialize(appModule);
    }

    /**
     * Builds a new NamePronunciationRepository on every call, with no caching, from the cached
     * SessionRepository and the cached NamePronunciationDataStore. Cases 51 and 53 each call it,
     * so DeleteAudioUseCase and NamePronunciationUseCase hold two distinct repository objects that
     * share the same two underlying dependencies.
     */
    public static NamePronunciationRepository getRepository(AppComponentImpl component) {
        return new NamePronunciationRepository(component.provideSessionRepositoryProvider.get(), component.namePronunciationDataStoreProvider.get());
    }

    /**
     * Only creates providers and calls no get(). The order of the assignments therefore does not
     * affect the result, as long as every field is set before the first get(). For example,
     * provideSessionDaoProvider (id 7) is assigned after provideDatabaseProvider (id 8), but
     * neither is resolved until something asks for session data.
     */
    private void initialize(final ApplicationContextModule appModule) {
        // Id 2 is the single Gson instance. The Retrofit Gson converter, the notification
        // receiver, the quick-action worker and several data sources all read it, so they share
        // one Gson configuration.
        this.provideGsonProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 2));
        this.sessionLocalDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 4));
        // The database (id 8) is opened on first demand, and that demand can come indirectly.
        // Building the OkHttpClient needs FTClientNetworkInfo, which needs SessionRepository,
        // which reaches the SessionDao and so this database.
        this.provideDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 8));
        this.provideSessionDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 7));
        this.sessionStoreProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 6));
        this.sessionDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 5));
        this.provideSessionRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 3));
        this.provideInterviewRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 1));
        this.userLocalDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 10));
        this.userRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 11));
        this.userRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 9));
        this.commonTimeOffLocalDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 13));
        this.scalarsConverterFactoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 17));
        this.gsonConverterFactoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 18));
        this.provideNetworkCheckerProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 20));
        this.provideClientNetworkInfoProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 21));
        this.provideHttpLoggingInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 22));
        // The OkHttpClient (id 19) is one instance. The Retrofit built at id 16 uses it, and so
        // does every remote service derived from that Retrofit.
        this.provideOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 19));
        // Ids 15, 26, 30, 34 and 39 resolve this Retrofit. The common time-off, common task, HRIS,
        // home and feature time-off services therefore all send requests through one client and
        // one converter setup.
        this.provideRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 16));
        this.commonTimeOffRemoteServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 15));
        this.commonTimeOffRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 14));
        this.commonTimeOffRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 12));
        this.commonTaskLocalDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 24));
        this.commonTaskRemoteServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 26));
        this.commonTaskRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 25));
        this.commonTaskRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 23));
        this.coroutineScopeProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 28));
        this.provideHRISRemoteServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 30));
        this.getHRISRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 29));
        this.getHRISRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 27));
        this.homeLocalDataSource = DoubleCheck.provider(new SwitchingProvider<>(this, 32));
        this.homeRemoteService = DoubleCheck.provider(new SwitchingProvider<>(this, 34));
        this.homeRemoteDataSource = DoubleCheck.provider(new SwitchingProvider<>(this, 33));
        this.providesHomeRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 31));
        this.loginLocalDataSource = DoubleCheck.provider(new SwitchingProvider<>(this, 36));
        this.getLoginRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 35));
        this.timeOffRemoteService = DoubleCheck.provider(new SwitchingProvider<>(this, 39));
        this.remoteDataStore = DoubleCheck.provider(new SwitchingProvider<>(this, 38));
        this.localDataStore = DoubleCheck.provider(new SwitchingProvider<>(this, 40));
        this.timeOffRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 37));
        // Analytics (id 41) is one cached object. The application, the LogoutWorker, the
        // quick-action handler and the V69 migration all use it.
        this.provideAnalyticsProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 41));

        // Worker factories are wrapped in a caching provider unless they already cache.
        Provider logoutWorkerFactory = new SwitchingProvider<>(this, 0);
        // SingleCheck caches the first value without locking. If two threads make the first call
        // at the same moment, the delegate can run twice, and later calls return the value that
        // was stored. The factory keeps nothing but its link to the component, so each worker it
        // creates still gets its dependencies from the DoubleCheck providers.
        this.provideLogoutWorkerProvider = SingleCheck.provider(logoutWorkerFactory);
        this.approveLeaveRequestUseCase = DoubleCheck.provider(new SwitchingProvider<>(this, 43));
        this.rejectLeaveRequestUseCase = DoubleCheck.provider(new SwitchingProvider<>(this, 44));
        this.updateStatusTasksUseCase = DoubleCheck.provider(new SwitchingProvider<>(this, 45));
        // The two worker factories are built from SwitchingProvider directly with ids 0 and 42,
        // not through DoubleCheck.provider like the other fields. Ids 0 and 42 must stay paired with the worker
        // cases in get().
        Provider quickActionWorkerFactory = new SwitchingProvider<>(this, 42);
        this.provideNotificationQuickActionWorkerFactoryProvider = SingleCheck.provider(quickActionWorkerFactory);

        // Ids 46 onward are interactors and use cases layered on the repositories above. Each is
        // cached, so, for example, every caller of getDashboardUseCaseProvider shares one
        // GetDashboardUseCase.
        this.sessionInteractor = DoubleCheck.provider(new SwitchingProvider<>(this, 46));
        this.homeInteractorProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 47));
        this.getLeaveTrendsUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 48));
        this.getCurrentUserUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 49));
        this.getAccountUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 50));
        // The data store (id 52) is cached, but the repositories that wrap it are not. Ids 51 and
        // 53 each build their own through getRepository when their use case is created.
        this.namePronunciationDataStoreProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 52));
        this.deleteAudioUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 51));
        this.namePronunciationUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 53));
        this.deleteEmployeeDocumentUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 54));
        this.getSessionUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 55));
        this.getDashboardUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 56));
        // The dashboard widget use case (id 57) depends on ids 58, 60, 61 and 46, and id 58 in
        // turn depends on id 59. Resolving getDashboardWidgetDatasUseCaseProvider therefore first
        // builds those use cases and the shared HomeRepository behind them.
        this.getPriorityNotificationsUseCase = DoubleCheck.provider(new SwitchingProvider<>(this, 59));
        this.getDashboardPriorityNotificationsUseCase = DoubleCheck.provider(new SwitchingProvider<>(this, 58));
        this.getTeamTimeOffUseCase = DoubleCheck.provider(new SwitchingProvider<>(this, 60));
        this.getCelebrationUseCase = DoubleCheck.provider(new SwitchingProvider<>(this, 61));
        this.getDashboardWidgetDatasUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 57));
        this.ftJsonParserProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 62));
        // Ids 65, 64 and 63 form a chain: the migration object, the one-element list that holds
        // it, and the interactor that receives that list.
        this.trackNewAnalyticsUserPropertiesMigrationProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 65));
        this.ftAppMigrations = DoubleCheck.provider(new SwitchingProvider<>(this, 64));
        this.ftAppMigrationInteractorProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 63));
        this.loginInteractorProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 66));
        this.getNotifyUsersUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 67));
        this.getCurrentUserGroupsUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 68));
        this.getCurrentUserLeavePolicyUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 69));
        this.ftEventBusProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 70));
        this.getUserIntegrationApplicationsUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 71));
        this.getAllMyLeaveRequestsUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 72));
        this.computeLeaveDaysUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 73));
        this.timeOffInteractorProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 74));
        this.getLeaveBalanceUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 75));
        this.getLeavePolicyUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 76));
        this.getCurrentUserTimeOffTypesUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 77));
        this.getTimeOffStatementUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 78));
        this.leaveRequestByPageUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 79));
        this.deleteLeaveRequestUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 80));
        // Id 81 is the highest id with a case. Any other number passed to SwitchingProvider
        // reaches the default branch and throws when get() is first called, not during initialize.
        this.uploadEmployeeDocumentUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 81));
    }

    /**
     * Sets two fields on the application object and caches nothing itself. A repeated call reuses
     * the same cached worker factories and Analytics.
     */
    @Override
    public final void injectEvveLin(EvveLin evveLin) {
        // The Provider<Object> fields are copied into locals and placed in the map still wrapped.
        // HiltWorkerFactory then resolves each worker factory through SingleCheck only when
        // WorkManager asks for that worker class.
        Provider<Object> logoutWorkerProvider = provideLogoutWorkerProvider;
        Provider<Object> quickActionWorkerProvider = provideNotificationQuickActionWorkerFactoryProvider;
        // The string keys are the fully qualified worker class names, written out in full. Moving
        // or renaming LogoutWorker or NotificationQuickActionWorker means changing both the calls
        // here, or the worker is not matched.
        ImmutableMap workerFactories = ImmutableMap.of("com.ralrolor.evvelin.login.helper.LogoutWorker", logoutWorkerProvider,
                "com.ralrolor.evvelin.notification.worker.NotificationQuickActionWorker", quickActionWorkerProvider);
        // The factory replaces evveLin.workerFactory on each call. Only the two worker classes
        // keyed above get their dependencies from this component.
        evveLin.workerFactory = new HiltWorkerFactory(workerFactories);
        // Reads the cached Analytics and builds it on first access, so EvveLin and the workers
        // created later share one instance.
        evveLin.analytics = provideAnalyticsProvider.get();
    }

    @Override
    public final void injectReceiver(NotificationsQuickActionsReceiver notificationsQuickActionsReceiver) {
        // Gives the receiver the same cached Gson that the Retrofit converter and the quick-action
        // worker use.
        notificationsQuickActionsReceiver.gson = provideGsonProvider.get();
    }

    @Override
    public final Set<Boolean> getDisableFragmentGetContextFix() {
        // Returns an empty immutable set, so this component contributes no entries to that set.
        return ImmutableSet.of();
    }

    @Override
    public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Each call returns a new builder that holds this component through self.
        return new ActivityRetainedCBuilder(self);
    }

    @Override
    public final ServiceComponentBuilder serviceComponentBuilder() {
        // Like retainedComponentBuilder, returns a fresh builder on each call, tied to this
        // component.
        return new ServiceCBuilder(self);
    }

    /**
     * One class serves every binding, and the id chosen in initialize decides which object get()
     * constructs. It keeps no cached value of its own. Caching comes from the DoubleCheck or
     * SingleCheck wrapper around it, so calling get() on a bare SwitchingProvider builds a new
     * object every time.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
        public final AppComponentImpl appComponentImpl;
        /**
         * Selects the switch case in get(), so it must match the field it is stored under. The (T)
         * casts are unchecked, so a mismatched id would return an object of another type, and the
         * failure would appear later as a ClassCastException where the value is used.
         */
        public final int id;

        public SwitchingProvider(AppComponentImpl appComponentImpl, int i) {
            this.appComponentImpl = appComponentImpl;
            this.id = i;
        }

        @Override
        public final T get() {
            // Dependencies come through the component's provider fields and never through direct
            // calls to other cases, which keeps shared objects such as SessionRepository as single
            // instances. The IO and default dispatchers are looked up from the CoroutinesModule
            // factory methods on every construction and are not cached by this component.
            switch (id) {
                // Returns a factory, not a worker. create runs for each worker instance requested,
                // and each run makes a new AppRepositories and a new LogoutWorker.
                case 0: // com.ralrolor.evvelin.login.helper.LogoutWorker
                    return (T) new WorkerAssistedFactory() {
                        @Override
                        public final ListenableWorker create(Context context, WorkerParameters workerParameters) {
                            // ImmutableSet.of takes six leading elements and then a varargs array,
                            // so the last three repositories go in a Repository array. The set
                            // iterates in insertion order and keeps only one of any equal
                            // elements. All nine entries are the cached instances, so the chain
                            // sees the same repository objects as the rest of the app.
                            ImmutableSet<Repository> dependencies = ImmutableSet.of(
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
                            AppRepositories chain = new AppRepositories(dependencies);
                            Analytics analytics = appComponentImpl.provideAnalyticsProvider.get();

                            return new LogoutWorker(context, workerParameters, chain, analytics);
                        }
                    };
                case 1:
                    // InterviewRemoteDataSource is built inline and has no provider field, so only
                    // this cached repository holds one. It receives the same Gson as the
                    // repository itself.
                    return (T) new InterviewRepository(
                            appComponentImpl.provideGsonProvider.get(),
                            new InterviewRemoteDataSource(appComponentImpl.provideGsonProvider.get(), CoroutinesModule_ProvidesIoDispatcherFactory.providesIoDispatcher()),
                            appComponentImpl.provideSessionRepositoryProvider.get());

                case 2: // com.google.gson.Gson
                    return (T) NetworkModule_Companion_ProvideGsonFactory.provideGson();

                case 3:
                    // SessionRepository (id 3) is read by much of the graph: the interview, user,
                    // HRIS and home repositories, getRepository, FTClientNetworkInfo, the V69
                    // migration and several use cases.
                    return (T) new SessionRepository(
                            appComponentImpl.sessionLocalDataSourceProvider.get(),
                            appComponentImpl.sessionDataSourceProvider.get());

                case 4:
                    return (T) new SessionLocalDataSource();
                // Returns the LocalSessionDataSource from id 6 as the SessionDataSource binding
                // rather than creating a second object. The null check first fails fast, naming
                // sessionLocalDataSource, if that provider yields null.
                case 5: {
                    LocalSessionDataSource sessionStore = appComponentImpl.sessionStoreProvider.get();
                    Intrinsics.checkNotNullParameter(sessionStore, "sessionLocalDataSource");
                    return (T) sessionStore;
                }
                case 6:
                    // Needs the SessionDao from id 7, so the first session lookup opens the
                    // database.
                    return (T) new LocalSessionDataSource(CoroutinesModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), appComponentImpl.provideSessionDaoProvider.get());
                // Derives the DAO from the cached database. Each Intrinsics check fails at once,
                // with the quoted name, if the database or the DAO it returns is null, so null
                // never reaches LocalSessionDataSource.
                case 7: {
                    PersistenceDatabase database = appComponentImpl.provideDatabaseProvider.get();
                    Intrinsics.checkNotNullParameter(database, "database");
                    SessionDao sessionDao = database.sessionDao();
                    Intrinsics.checkNotNullExpressionValue(sessionDao, "database.sessionDao()");
                    return (T) sessionDao;
                }
                case 8: { // com.ralrolor.evvelin.db.PersistenceDatabase
                    // PersistenceDatabase.getInstance is called with the application Context.
                    // DoubleCheck caches the result, so this component calls getInstance only
                    // once.
                    PersistenceDatabase database = PersistenceDatabase.getInstance(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.appModule));
                    Intrinsics.checkNotNullExpressionValue(database, "getInstance(context)");
                    return (T) database;
                }
                case 9:
                    // UserRepository combines the session repository with two data sources of its
                    // own. The feature time-off repository (id 37) and the user use cases (ids 49,
                    // 67, 68, 69, 71) depend on this cached instance.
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
                    // The common time-off repository. The approve and reject use cases (ids 43 and
                    // 44) and the LogoutWorker chain all share it.
                    return (T) new CommonTimeOffRepository(
                            appComponentImpl.commonTimeOffLocalDataSourceProvider.get(),
                            appComponentImpl.commonTimeOffRemoteDataSourceProvider.get());
                case 13:
                    return (T) new CommonTimeOffLocalDataSource();
                case 14:
                    // The remote service (id 15) is cached, while the IO dispatcher is looked up
                    // again whenever this case runs, which DoubleCheck limits to once.
                    return (T) new CommonTimeOffRemoteDataSource(appComponentImpl.commonTimeOffRemoteServiceProvider.get(), CoroutinesModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
                case 15:
                    // Remote services are derived from the one Retrofit through module factory
                    // methods. For example, the first resolution of id 15 triggers ids 16 through
                    // 22 and, through id 21, the session chain from ids 3 to 8.
                    return (T) DataModule_Companion_ProvideCommonTimeOffRemoteServiceFactory.provideCommonTimeOffRemoteService(appComponentImpl.provideRetrofitProvider.get());
                case 16:
                    return (T) NetworkModule_Companion_ProvideRetrofitFactory.provideRetrofit(appComponentImpl.scalarsConverterFactoryProvider.get(),
                            appComponentImpl.gsonConverterFactoryProvider.get(),
                            appComponentImpl.provideOkHttpClientProvider.get());
                case 17:
                    return (T) NetworkModule_Companion_ProvideScalarsConverterFactoryFactory.provideScalarsConverterFactory();
                case 18:
                    return (T) NetworkModule_Companion_ProvideGsonConverterFactoryFactory.provideGsonConverterFactory(appComponentImpl.provideGsonProvider.get());
                case 19:
                    // The three interceptors and the OkHttpClientFactory are created inline, once,
                    // because DoubleCheck caches the client. They wrap the cached network checker
                    // (id 20), the client network info (id 21) and the HTTP logging interceptor
                    // (id 22).
                    return (T) NetworkModule_Companion_ProvideOkHttpClientFactory.provideOkHttpClient(new OkHttpClientFactory(
                            new NetworkStateInterceptor(appComponentImpl.provideNetworkCheckerProvider.get()),
                            new ClientRequestInfoInterceptor(appComponentImpl.provideClientNetworkInfoProvider.get()),
                            new LoggingInterceptor(appComponentImpl.provideHttpLoggingInterceptorProvider.get())));
                case 20:
                    return (T) new NetworkCheckerImpl(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.appModule));
                case 21:
                    // Reads the cached SessionRepository, so building the HTTP client depends on
                    // session storage being available.
                    return (T) new FTClientNetworkInfo(appComponentImpl.provideSessionRepositoryProvider.get());
                case 22:
                    return (T) NetworkModule_Companion_ProvideHttpLoggingInterceptorFactory.provideHttpLoggingInterceptor();

                case 23:
                    // The task repository, read by TaskUpdateStatusUseCase (id 45) and by the
                    // LogoutWorker chain.
                    return (T) new CommonTaskRepository(appComponentImpl.commonTaskLocalDataSourceProvider.get(),
                            appComponentImpl.commonTaskRemoteDataSourceProvider.get());
                case 24:
                    return (T) new CommonTaskLocalDataSource();
                case 25:
                    return (T) new CommonTaskRemoteDataSource(appComponentImpl.commonTaskRemoteServiceProvider.get(), CoroutinesModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
                case 26:
                    return (T) DataModule_Companion_ProvideCommonTaskRemoteServiceFactory.provideCommonTaskRemoteService(appComponentImpl.provideRetrofitProvider.get());
                case 27:
                    // HRISLocalDataSource is created inline with no provider field, so this cached
                    // repository owns the only one built here. The coroutine scope (id 28) is read
                    // by no other case in the switch.
                    return (T) new HRISRepository(
                            appComponentImpl.coroutineScopeProvider.get(),
                            appComponentImpl.provideSessionRepositoryProvider.get(),
                            appComponentImpl.getHRISRemoteDataSourceProvider.get(),
                            new HRISLocalDataSource());
                case 28:
                    // The scope is built on the default dispatcher, not on the IO dispatcher the
                    // data sources receive.
                    return (T) CoroutinesScopesModule_ProvidesCoroutineScopeFactory.providesCoroutineScope(CoroutinesModule_ProvidesDefaultDispatcherFactory.providesDefaultDispatcher());
                case 29:
                    // Takes the application Context in addition to the remote service and the IO
                    // dispatcher, unlike the common remote data sources.
                    return (T) new HRISRemoteDataSource(
                            ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.appModule),
                            appComponentImpl.provideHRISRemoteServiceProvider.get(),
                            CoroutinesModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
                case 30:
                    return (T) HRISDataModule_Companion_ProvideTimeOffRemoteServiceFactory.provideTimeOffRemoteService(appComponentImpl.provideRetrofitProvider.get());

                case 31:
                    // The home repository backs the home interactor and use cases (ids 47, 56, 59,
                    // 60 and 61) and the LogoutWorker chain.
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
                    // The login repository wraps only a local data source built from the Context.
                    // The login interactor (id 66), the V69 migration (id 65) and the LogoutWorker
                    // chain read it.
                    return (T) new LoginRepository(appComponentImpl.loginLocalDataSource.get());
                case 36:
                    return (T) new LoginLocalDataSource(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.appModule));
                case 37:
                    // Depends on the cached UserRepository, so the feature time-off graph also
                    // reaches the session chain and the database.
                    return (T) new TimeOffRepository(appComponentImpl.userRepositoryProvider.get(),
                            appComponentImpl.remoteDataStore.get(),
                            appComponentImpl.localDataStore.get());
                case 38:
                    return (T) new TimeOffRemoteDataStore(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.appModule),
                            appComponentImpl.provideGsonProvider.get(),
                            appComponentImpl.timeOffRemoteService.get(),
                            CoroutinesModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
                case 39:
                    return (T) TimeOffDataModule_Companion_ProvideTimeOffRemoteServiceFactory.provideTimeOffRemoteService(appComponentImpl.provideRetrofitProvider.get());
                case 40:
                    return (T) new TimeOffLocalDataSource(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.appModule),
                            appComponentImpl.provideGsonProvider.get());
                case 41://Analytics
                    return (T) AnalyticsModule_ProvideAnalyticsFactory.provideAnalytics();
                case 42:
                    // Like case 0, returns a factory. Each create call builds a new
                    // NotificationQuickActionWorkerViewModel and a new worker, while the Gson, use
                    // cases and Analytics passed to them are the cached instances.
                    return (T) new WorkerAssistedFactory() {
                        @Override
                        public final ListenableWorker create(Context context, WorkerParameters workerParameters) {

                            Gson gson = appComponentImpl.provideGsonProvider.get();

                            ApproveLeaveRequestUseCase approveLeaveRequestUseCase = appComponentImpl.approveLeaveRequestUseCase.get();
                            RejectLeaveRequestUseCase rejectLeaveRequestUseCase = appComponentImpl.rejectLeaveRequestUseCase.get();
                            TaskUpdateStatusUseCase taskUpdateStatusUseCase = appComponentImpl.updateStatusTasksUseCase.get();
                            Analytics analytics = appComponentImpl.provideAnalyticsProvider.get();
                            // The handler receives both time-off use cases, which share one
                            // CommonTimeOffRepository, plus the task status use case and the
                            // shared Analytics.
                            NotificationQuickActionWorkerViewModel quickActionHandler = new NotificationQuickActionWorkerViewModel(approveLeaveRequestUseCase, rejectLeaveRequestUseCase, taskUpdateStatusUseCase, analytics);

                            // The worker receives Gson directly and the use cases only through the
                            // handler. The Gson is the same instance the notification receiver
                            // gets.
                            return new NotificationQuickActionWorker(context, workerParameters, gson, quickActionHandler);
                        }
                    };
                case 43:
                    // Approve and reject (ids 43 and 44) take the same cached
                    // CommonTimeOffRepository, so any state held in that repository is seen by
                    // both.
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
                    // Calls getRepository, so this use case gets its own
                    // NamePronunciationRepository. The use case is cached, so that happens once.
                    return (T) new DeleteAudioUseCase(AppComponentImpl.getRepository(appComponentImpl), CoroutinesModule_ProvidesIoDispatcherFactory.providesIoDispatcher());

                case 52:
                    return (T) new NamePronunciationDataStore(appComponentImpl.provideGsonProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.appModule), CoroutinesModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
                case 53:
                    // As in id 51, getRepository builds a second, separate
                    // NamePronunciationRepository over the same session repository and data store.
                    return (T) new NamePronunciationUseCase(AppComponentImpl.getRepository(appComponentImpl), CoroutinesModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
                case 54:
                    return (T) new DeleteEmployeeDocumentUseCase(appComponentImpl.getHRISRepositoryProvider.get(), CoroutinesModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
                case 55:
                    return (T) new GetSessionUseCase(CoroutinesModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), appComponentImpl.provideSessionRepositoryProvider.get());
                case 56:
                    return (T) new GetDashboardUseCase(appComponentImpl.providesHomeRepositoryProvider.get(), CoroutinesModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
                case 57:
                    // All four use case arguments are cached, so this use case and any direct
                    // caller of getTeamTimeOffUseCase or getCelebrationUseCase share those
                    // objects.
                    return (T) new GetDashboardWidgetDatasUseCase(appComponentImpl.getDashboardPriorityNotificationsUseCase.get(),
                            appComponentImpl.getTeamTimeOffUseCase.get(),
                            appComponentImpl.getCelebrationUseCase.get(),
                            appComponentImpl.sessionInteractor.get(),
                            CoroutinesModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
                case 58:
                    // Wraps the cached GetPriorityNotificationsUseCase from id 59 rather than
                    // reading HomeRepository directly.
                    return (T) new GetDashboardPriorityNotificationsUseCase(appComponentImpl.getPriorityNotificationsUseCase.get(), CoroutinesModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
                case 59:
                    return (T) new GetPriorityNotificationsUseCase(appComponentImpl.providesHomeRepositoryProvider.get(), CoroutinesModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
                case 60:
                    return (T) new GetTeamTimeOffUseCase(appComponentImpl.providesHomeRepositoryProvider.get(), CoroutinesModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
                case 61:
                    return (T) new GetCelebrationUseCase(appComponentImpl.providesHomeRepositoryProvider.get(), CoroutinesModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
                case 62:
                    // Runs its parser on the default dispatcher, unlike the use cases, which take
                    // the IO dispatcher.
                    return (T) new FTJsonParser(appComponentImpl.provideGsonProvider.get(), CoroutinesModule_ProvidesDefaultDispatcherFactory.providesDefaultDispatcher());
                case 63:
                    return (T) new FTAppMigrationInteractor(appComponentImpl.ftAppMigrations.get());
                case 64: {
                    // The null check fails fast, naming the parameter
                    // trackNewAnalyticsUserPropertiesMigration. listOf with one argument gives a
                    // one-element list, so the interactor sees exactly this migration.
                    TrackNewAnalyticsUserPropertiesV69Migration migration = appComponentImpl.trackNewAnalyticsUserPropertiesMigrationProvider.get();
                    Intrinsics.checkNotNullParameter(migration, "trackNewAnalyticsUserPropertiesMigration");
                    return (T) CollectionsKt.listOf(migration);
                }
                case 65:
                    // Needs session, login and analytics. Resolving the migration list can
                    // therefore build the database-backed session chain and the login data source.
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
                    // Has no dependencies. DoubleCheck makes it the one event bus for every caller
                    // of ftEventBusProvider.
                    return (T) new FTEventBus();
                case 71:
                    return (T) new GetUserIntegrationApplicationsUseCase(appComponentImpl.userRepositoryProvider.get(), CoroutinesModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
                case 72://evvelin.features.timeoff.domain.usecase.GetAllMyLeaveRequestsUseCase
                    // The time-off interactor and every time-off use case in ids 48, 69 and 72
                    // through 80 share one cached TimeOffRepository.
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
                    // Shares the cached HRISRepository with DeleteEmployeeDocumentUseCase (id 54).
                    return (T) new UploadEmployeeDocumentUseCase(appComponentImpl.getHRISRepositoryProvider.get(), CoroutinesModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
                default:
                    // Reached by any id without a case, and the error message is the id. For
                    // example, a SwitchingProvider made with 82 fails here, reporting 82, on its
                    // first get().
                    throw new AssertionError(this.id);
            }
        }
    }

}
