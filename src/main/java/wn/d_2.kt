package wn

import fo.g0
import fo.i0_2
import rn.a0_2
import rn.e0_2
import vn.e_2

interface d_2 {
    fun h(): e_2
    fun e(request: a0_2, contentLength: Long): g0
    fun b(request: a0_2)
    /**
     * Callers must handle a null result from g.
     */
    fun g(expectContinue: Boolean): e0_2.a_2?
    fun a(response: e0_2): i0_2
    fun f(response: e0_2): Long
    fun c()
    fun d()
    fun cancel()
}
