/*
 * Groups a list of ChildRow entries under one field name, with flags for adding, being mandatory
 * and being skippable.
 */
package com.ralrolor.evvelin.hris.viewModel

import androidx.annotation.Keep
import java.util.ArrayList

@Keep
data class ComplexField(val childFields: ArrayList<ChildRow>,
                        val fieldName: String,
                        val hasAdd: Boolean,
                        val isComplexField: Boolean,
                        val mandatory: Boolean,
                        val skippable: Boolean)
