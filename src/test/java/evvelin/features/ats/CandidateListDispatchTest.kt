package evvelin.features.ats

import app.api.dispatch.ApiDispatcher
import app.api.dispatch.ApiRequests
import com.google.gson.Gson
import evvelin.APIResponse
import evvelin.libraries.common.business.data.model.recruit.ApplicantListResponse
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import recruit.filter.ApplicantFilters

/**
 * On the older path, the request Data the job stage screens build (ApiRequests), run by ApiDispatcher into the
 * Evvelin natives, the body parsed with plain Gson into the screens' result classes as the request worker does.
 * Job 1 (Backend Engineer) has Carl (applicant 1, Technical Interview) and Dana (applicant 2, Phone Screen).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CandidateListDispatchTest {

    @Before
    fun signIn() {
        StandIn.reset()
        AtsGraph("rita.recruiter@acme.test", "Secret#5")
    }

    private fun <T> dispatch(request: androidx.work.Data, type: Class<T>): T {
        var body: String? = null
        var error: String? = null
        ApiDispatcher().dispatch(request, object : APIResponse {
            override fun onSuccessResponse(payload: String) { body = payload }
            override fun onErrorResponse(e: String) { error = e }
        })
        return Gson().fromJson(body ?: throw AssertionError("dispatch failed: $error"), type)
    }

    private fun names(stage: String?, filter: String) = dispatch(
        ApiRequests.buildJobFilterRequest("acme.test", "1", filter, "1", stage, "created_at", "asc"), ApplicantListResponse::class.java
    ).applicants.map { it.name }

    // The job's filters load; a stage shows only its candidates, the whole job lists them oldest first
    @Test
    fun candidatesOfAStageAndOfTheJob() {
        val filters = dispatch(ApiRequests.buildJobRequest("acme.test", "1"), ApplicantFilters::class.java).filters
        assertEquals(listOf("Active", "Rejected", "All"), filters.map { it.name })
        assertEquals(listOf("Carl Candidate"), names("3", "1"))
        assertEquals(listOf("Carl Candidate", "Dana Dev"), names(null, "1"))
        assertEquals(emptyList<String>(), names(null, "2"))
    }

    // Rule: the dispatcher refuses a candidate list without a job and makes no call
    @Test
    fun candidateListWithoutAJobIsRefused() {
        val result = ApiDispatcher().dispatch(ApiRequests.buildJobFilterRequest("acme.test", null, "1", "1", null, null, null), object : APIResponse {
            override fun onSuccessResponse(payload: String) = throw AssertionError("no call expected")
            override fun onErrorResponse(e: String) = throw AssertionError("no call expected")
        })
        assertEquals(androidx.work.ListenableWorker.Result.Failure::class.java, result.javaClass)
    }
}
