package evvelin.features.ats

import android.os.Looper
import com.google.gson.Gson
import evvelin.APIResponse
import evvelin.Evvelin
import evvelin.features.ats.data.datasource.remote.InterviewRemoteDataSource
import evvelin.features.ats.data.repository.InterviewRepository
import evvelin.libraries.common.business.data.datasource.user.SessionDataSource
import evvelin.libraries.common.business.data.datasource.user.local.SessionLocalDataSource
import evvelin.libraries.common.business.data.model.common.LoginResponse
import evvelin.libraries.common.business.data.model.common.SessionResponse
import evvelin.libraries.common.business.data.repository.user.SessionRepository
import evvelin.libraries.common.business.di.module.CoroutinesModule_ProvidesIoDispatcherFactory
import evvelin.libraries.network.di.NetworkModule_Companion_ProvideGsonFactory
import org.robolectric.Shadows.shadowOf

/**
 * The recruiting data graph for one signed-in user, wired as the app's Dagger modules wire it: the session from the
 * Go binding's login (answered by the stand-in server), NetworkModule's Gson and the IO dispatcher, and
 * InterviewRepository over InterviewRemoteDataSource (the Evvelin natives).
 */
class AtsGraph(email: String, password: String, domain: String = "acme.test") {
    val io = CoroutinesModule_ProvidesIoDispatcherFactory.providesIoDispatcher()
    val gson: Gson = NetworkModule_Companion_ProvideGsonFactory.provideGson()
    val sessionRepository: SessionRepository
    val interviews: InterviewRepository

    init {
        val login = Gson().fromJson(callGo { Evvelin.login(domain, email, password, it) }, LoginResponse::class.java)
        Evvelin.setNetworkClientAuthHeader(login.token)
        val session = Gson().fromJson(callGo { Evvelin.userAndAccountInfo(domain, it) }, SessionResponse::class.java).session
        val local = SessionLocalDataSource().apply { saveLoginResponse(login); saveSession(session) }
        sessionRepository = SessionRepository(local, object : SessionDataSource {
            override suspend fun getSession() = session
            override suspend fun getLoginResponse() = login
        })
        interviews = InterviewRepository(gson, InterviewRemoteDataSource(gson, io), sessionRepository)
    }

    companion object {
        fun callGo(call: (APIResponse) -> Unit): String {
            var ok: String? = null
            var error: String? = null
            call(object : APIResponse {
                override fun onSuccessResponse(payload: String) { ok = payload }
                override fun onErrorResponse(e: String) { error = e }
            })
            return ok ?: throw AssertionError("native call failed: $error")
        }

        /** Runs the main looper until the view model's coroutine (main + IO dispatcher) has produced what [done] waits for. */
        fun <T> awaitMain(done: () -> T?): T {
            val until = System.currentTimeMillis() + 10_000
            while (System.currentTimeMillis() < until) {
                shadowOf(Looper.getMainLooper()).idle()
                done()?.let { return it }
                Thread.sleep(5)
            }
            throw AssertionError("view model produced nothing in 10 s")
        }
    }
}
