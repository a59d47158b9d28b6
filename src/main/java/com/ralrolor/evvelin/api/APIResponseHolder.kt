/*
 * Carries a nullable result and a nullable error, and either, both or neither may be set.
 */
package com.ralrolor.evvelin.api

import androidx.annotation.Keep

@Keep
data class APIResponseHolder<A, B> (val responseData: A?, val error: B?)
