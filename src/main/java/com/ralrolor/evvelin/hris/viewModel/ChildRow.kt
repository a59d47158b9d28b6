/*
 * Holds an immutable description of one form field: its name, display text, type, validation
 * flags, selectable values and optional length limits. As a data class, instances compare, hash
 * and copy by value.
 */
package com.ralrolor.evvelin.hris.viewModel

import androidx.annotation.Keep
import com.ralrolor.evvelin.hris.model.BaseSpinner
import org.json.JSONObject

@Keep
data class ChildRow(val defaultValue: String,
                    val externalSourceUrl: Any,
                    val fieldDisplayName: String,
                    val fieldHint: String,
                    val fieldName: String,
                    val fieldType: String,
                    val hasAdd: Boolean,
                    val isComplexField: Boolean,
                    val keyInUser: String?,
                    val keyInPost: String?,
                    val mandatory: Boolean,
                    val skippable: Boolean,
                    val validation: String,
                    val valuesSourceExternal: Boolean,
                    val values: ArrayList<BaseSpinner>,
                    val showHelpLink: Boolean= false,
                    val helpLink:String? = null,
                    val dependent: Boolean= false,
                    val showYesNo: Boolean = false,
                    val addTemplate: JSONObject? = null,
                    val checkLength:Boolean? = false,
                    val minLength:Int = 0,
                    val maxLength:Int = 1000,
                    val isLastEditText:Boolean? = false)
