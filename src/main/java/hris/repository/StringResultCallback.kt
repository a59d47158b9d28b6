package hris.repository

import evvelin.APIResponse

import kotlin.jvm.internal.Ref

/**
 * [APIResponse] that stores the raw server body (success OR error) in
 * [result].
 */
class StringResultCallback(private val result: Ref.ObjectRef<String?>) : APIResponse {
    /**
     * Both paths write to the same holder, so the stored result alone does not show whether the
     * call succeeded.
     */
    override fun onErrorResponse(response: String?) {
        result.element = response
    }

    override fun onSuccessResponse(response: String?) {
        result.element = response
    }
}
