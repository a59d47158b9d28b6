/*
 * Wraps a worker outcome as success data, a typed error payload, or a caught exception; the
 * Exception case uses Nothing, so covariance lets it stand for any WorkerResult type.
 */
package com.ralrolor.evvelin.hris.worker

import androidx.annotation.Keep

sealed class WorkerResult<out R> {
	
	@Keep
	data class Success<out T>(
		val data: T
	): WorkerResult<T>()
	
	@Keep
	data class Error<out T>(
		val error: T
	): WorkerResult<T>()

	@Keep
	data class Exception(
		val exception: kotlin.Exception
	): WorkerResult<Nothing>()
	
}
