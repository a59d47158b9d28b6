/*
 * Pairs an untyped form with a collapsed-by-default flag and a tab type, which is OTHERS unless
 * given.
 */
package com.ralrolor.evvelin.hris.model

import androidx.annotation.Keep
import app.hris.customfields.EmployeeEditTab

@Keep
data class EmployeeSection(
    var form: Any,
    var expanded: Boolean = false,
    var type: EmployeeEditTab = EmployeeEditTab.OTHERS
)
