/*
 * Holds one leave balance as a Float that starts at zero.
 */
package com.ralrolor.evvelin.hris.model

import androidx.annotation.Keep

@Keep
data class TimeOff(
    var leaveBalance: Float = 0f
)
