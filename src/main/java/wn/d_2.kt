/*
 * Declares nine methods over OkHttp types, taking Request and Response values and returning a
 * RealConnection, a g0, a Response.Builder, a Source or a Long.
 */
package wn

import fo.g0
import okio.Source
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.connection.RealConnection

interface d_2 {
    fun h(): RealConnection
    fun e(request: Request, contentLength: Long): g0
    fun b(request: Request)
    fun g(expectContinue: Boolean): Response.Builder?
    fun a(response: Response): Source
    fun f(response: Response): Long
    fun c()
    fun d()
    fun cancel()
}
