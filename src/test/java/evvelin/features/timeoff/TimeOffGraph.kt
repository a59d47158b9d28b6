/*
 * Builds, for Robolectric tests, the data objects of one logged-in user. It marks the device
 * online, then logs in and fetches the session through the Evvelin native calls. It stores both
 * results locally and builds the session, user, time-off and common time-off repositories on top
 * of them. Everything runs once, in order, inside the constructor, because later pieces such as
 * the OkHttp interceptors take objects built earlier. The companion turns the callback-style
 * native API into a returned string and sets up the shadow connectivity service.
 */
package evvelin.features.timeoff

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.google.gson.Gson
import evvelin.APIResponse
import evvelin.Evvelin
import evvelin.features.timeoff.data.datasource.local.TimeOffLocalDataSource
import evvelin.features.timeoff.data.datasource.remote.TimeOffRemoteDataStore
import evvelin.features.timeoff.data.di.TimeOffDataModule_Companion_ProvideTimeOffRemoteServiceFactory
import evvelin.features.timeoff.data.repository.TimeOffRepository
import evvelin.libraries.analytics.di.AnalyticsModule_ProvideAnalyticsFactory
import evvelin.libraries.common.business.data.core.FTClientNetworkInfo
import evvelin.libraries.common.business.data.datasource.timeoff.local.CommonTimeOffLocalDataSource
import evvelin.libraries.common.business.data.datasource.timeoff.remote.CommonTimeOffRemoteDataSource
import evvelin.libraries.common.business.data.datasource.user.SessionDataSource
import evvelin.libraries.common.business.data.datasource.user.local.SessionLocalDataSource
import evvelin.libraries.common.business.data.datasource.user.local.UserLocalDataSource
import evvelin.libraries.common.business.data.datasource.user.remote.UserRemoteDataSource
import evvelin.libraries.common.business.data.di.DataModule_Companion_ProvideCommonTimeOffRemoteServiceFactory
import evvelin.libraries.common.business.data.model.common.LoginResponse
import evvelin.libraries.common.business.data.model.common.SessionResponse
import evvelin.libraries.common.business.data.repository.timeoff.CommonTimeOffRepository
import evvelin.libraries.common.business.data.repository.user.SessionRepository
import evvelin.libraries.common.business.data.repository.user.UserRepository
import evvelin.libraries.common.business.di.module.CoroutinesModule_ProvidesIoDispatcherFactory
import evvelin.libraries.network.checker.NetworkCheckerImpl
import evvelin.libraries.network.di.NetworkModule_Companion_ProvideGsonConverterFactoryFactory
import evvelin.libraries.network.di.NetworkModule_Companion_ProvideGsonFactory
import evvelin.libraries.network.di.NetworkModule_Companion_ProvideHttpLoggingInterceptorFactory
import evvelin.libraries.network.di.NetworkModule_Companion_ProvideOkHttpClientFactory
import evvelin.libraries.network.di.NetworkModule_Companion_ProvideRetrofitFactory
import evvelin.libraries.network.di.NetworkModule_Companion_ProvideScalarsConverterFactoryFactory
import evvelin.libraries.network.okhttp.OkHttpClientFactory
import evvelin.libraries.network.okhttp.interceptor.ClientRequestInfoInterceptor
import evvelin.libraries.network.okhttp.interceptor.LoggingInterceptor
import evvelin.libraries.network.okhttp.interceptor.NetworkStateInterceptor
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The app's data graph for one signed-in user, wired as its Dagger modules wire it (NetworkModule's Retrofit over
 * OkHttpClientFactory, the time-off and common time-off services, repositories over the Go binding). Login and the
 * session come from the Go binding (answered by the stand-in server) and are kept where SessionManager keeps them.
 */
class TimeOffGraph(email: String, password: String, domain: String = "acme.test") {
    /**
     * Taken from Robolectric's runtime environment, so a TimeOffGraph can only be constructed
     * while a Robolectric test is running.
     */
    val app: Application = RuntimeEnvironment.getApplication()
    val io = CoroutinesModule_ProvidesIoDispatcherFactory.providesIoDispatcher()
    val gson: Gson = NetworkModule_Companion_ProvideGsonFactory.provideGson()
    val analytics = AnalyticsModule_ProvideAnalyticsFactory.provideAnalytics()

    /**
     * Each repository is assigned exactly once in init. The session repository comes first because
     * the user repository and the client-info interceptor are both built from it.
     */
    val sessionRepository: SessionRepository
    val userRepository: UserRepository
    val timeOffRepository: TimeOffRepository
    val commonTimeOffRepository: CommonTimeOffRepository

    init {
        // Connectivity is set on the shadow service before any network object exists;
        // NetworkCheckerImpl below is given this same application.
        deviceIsOnline(app)
        // If the login reports an error, callGo throws an AssertionError and construction stops
        // here. The payload is parsed with a fresh Gson, not the provided one.
        val login = Gson().fromJson(callGo { Evvelin.login(domain, email, password, it) }, LoginResponse::class.java)
        // The token goes onto the native client's auth header before the account call that
        // follows.
        Evvelin.setNetworkClientAuthHeader(login.token)
        // Only the session field of the account response is kept.
        val session = Gson().fromJson(callGo { Evvelin.userAndAccountInfo(domain, it) }, SessionResponse::class.java).session
        // Both results are saved into a new local data source right away.
        val local = SessionLocalDataSource().apply { saveLoginResponse(login); saveSession(session) }
        // The remote source is an anonymous object returning the values captured above, so the
        // repository never triggers another login or account call.
        sessionRepository = SessionRepository(local, object : SessionDataSource {
            override suspend fun getSession() = session
            override suspend fun getLoginResponse() = login
        })
        // The user repository shares the session repository and the provided Gson and IO
        // dispatcher.
        userRepository = UserRepository(sessionRepository, UserLocalDataSource(), UserRemoteDataSource(gson, io))

        // The client gets three interceptors: network state over the app's checker, request info
        // read from the session repository, and logging.
        val okHttp = NetworkModule_Companion_ProvideOkHttpClientFactory.provideOkHttpClient(
            OkHttpClientFactory(
                NetworkStateInterceptor(NetworkCheckerImpl(app)),
                ClientRequestInfoInterceptor(FTClientNetworkInfo(sessionRepository)),
                LoggingInterceptor(NetworkModule_Companion_ProvideHttpLoggingInterceptorFactory.provideHttpLoggingInterceptor())
            )
        )
        // This single Retrofit instance backs both remote services created below.
        val retrofit = NetworkModule_Companion_ProvideRetrofitFactory.provideRetrofit(
            NetworkModule_Companion_ProvideScalarsConverterFactoryFactory.provideScalarsConverterFactory(),
            NetworkModule_Companion_ProvideGsonConverterFactoryFactory.provideGsonConverterFactory(gson),
            okHttp
        )
        // The time-off repository reads the user through userRepository and pairs a remote store
        // with a local store that both use the application and the Gson.
        timeOffRepository = TimeOffRepository(
            userRepository,
            TimeOffRemoteDataStore(app, gson, TimeOffDataModule_Companion_ProvideTimeOffRemoteServiceFactory.provideTimeOffRemoteService(retrofit), io),
            TimeOffLocalDataSource(app, gson)
        )
        // The common time-off repository has its own local source and a remote source on the same
        // Retrofit and IO dispatcher.
        commonTimeOffRepository = CommonTimeOffRepository(
            CommonTimeOffLocalDataSource(),
            CommonTimeOffRemoteDataSource(DataModule_Companion_ProvideCommonTimeOffRemoteServiceFactory.provideCommonTimeOffRemoteService(retrofit), io)
        )
    }

    companion object {
        /** The natives answer before they return; this hands back the success payload or fails the test. */
        fun callGo(call: (APIResponse) -> Unit): String {
            // Both are written only from inside the callbacks.
            var ok: String? = null
            var error: String? = null
            // callGo assumes the native call runs its callback before returning. If neither
            // callback has run by then, ok stays null and the message reads "native call failed:
            // null".
            call(object : APIResponse {
                override fun onSuccessResponse(payload: String) { ok = payload }
                override fun onErrorResponse(e: String) { error = e }
            })
            // For example, an error callback with "bad password" throws "native call failed: bad
            // password". A success callback returns its payload, even if the error callback also
            // ran.
            return ok ?: throw AssertionError("native call failed: $error")
        }

        /** A connected network with internet, as on a device that is online. */
        fun deviceIsOnline(context: Context) {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // The only capability added is internet, on a fresh shadow capabilities object.
            val caps = ShadowNetworkCapabilities.newInstance()
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            // The capabilities are attached to whatever the connectivity manager currently reports
            // as its active network.
            shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        }
    }
}
