/*
 * Holds a g0 in a, volatile so a swap made by ViewTargetRequestManager.a shows everywhere.
 */
package j6

import `in`.g0

class p(
    @Volatile @JvmField var a: g0<out i_2>,
) : d_2
