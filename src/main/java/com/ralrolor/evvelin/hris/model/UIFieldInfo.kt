/*
 * Describes one field row for display or editing: a label, a string value, a header flag, and
 * optional group or child metadata. The secondary constructor builds a non-header entry and fills
 * in the type, required, editable, pick-list and key properties that the primary constructor
 * leaves at their defaults.
 */
package com.ralrolor.evvelin.hris.model

import androidx.annotation.Keep
import evvelin.libraries.common.business.data.model.common.ChildField
import evvelin.libraries.common.business.data.model.common.FieldGroup

@Keep
data class UIFieldInfo(
    var value: String?,
    var label: String,
    var isHeader: Boolean,
    var isComplexField: Boolean = false,
    var fieldGroup: FieldGroup? = null,
    var childField: ChildField? = null
) {

    var oldValue: Any? = null
    var newValue: Any? = null

    var dataType: Int = 0
    var isRequired: Boolean = false
    var editable: Boolean = false
    var pickList: List<FieldGroup.PickList>? = null
    var arraySelectionId: List<String>? = null
    var dataObject: Any? = null

    /**
     * parentKey and myKey stay null unless the secondary constructor or a caller sets them.
     */
    var parentKey: String? = null
    var myKey: String? = null

    // Editable field entry; never a header.
    constructor(
        value: String?,
        label: String,
        dataType: Int,
        isRequired: Boolean,
        editable: Boolean,
        pickList: List<FieldGroup.PickList>?,
        parentKey: String,
        myKey: String,
        childField: ChildField?
    ) :
        this(value, label, false) {
        this.label = label
        this.dataType = dataType
        this.isRequired = isRequired
        this.editable = editable
        this.pickList = pickList

        this.parentKey = parentKey
        this.myKey = myKey
        this.childField = childField
    }
}
