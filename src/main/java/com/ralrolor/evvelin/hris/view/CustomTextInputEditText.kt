/*
 * A text field that works as a picker: tapping it opens either a country bottom sheet or a
 * bottom-sheet option list, and the tapped index goes to the ItemSelectionListener. Callers must
 * call setType before any tap, because performClick throws while the type is unset. They must also
 * supply the item array for that type and a listener, plus a fragment manager for the two country
 * types. Each type reads one array: SPINNER and SIMPLE_COUNTRY_FIELD use simpleFieldItems,
 * CUSTOM_SPINNER and SIMPLE_COUNTRY_SOCIAL_SECTION use spinnerItems, and SIMPLE_STRING_SPINNER
 * uses simpleStringItems. setItemSelection is a separate call that stores the index, builds the
 * label and writes it into the field.
 */
package com.ralrolor.evvelin.hris.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralrolor.evvelin.R
import com.ralrolor.evvelin.hris.model.BaseSpinner
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputEditText
import employee.filter.EditBottomSheetAdapter
import evvelin.hris.listeners.CountryFieldBottomSheet
import evvelin.libraries.common.business.data.model.common.FieldGroup

class CustomTextInputEditText(context: Context, attrs: AttributeSet) : TextInputEditText(context, attrs) {

    /**
     * Read only by formatSpinnerLabel, which matches "currency" case-sensitively.
     */
    private var fieldType: String? = null

    /**
     * Used only by the country types, and dereferenced with !!, so it must be set before such a
     * field is tapped.
     */
    private var fragmentManager: FragmentManager? = null
    private var countryFieldMandatory = false

    private var spinnerType: Int? = null

    /**
     * -1 means cleared and null means never selected; getSelectedItem returns null for both.
     */
    var mSelectedIndex: Int? = null
    /**
     * The label last written to the field, handed to the option adapter on each open.
     */
    var mSelectedString: String? = null

    /**
     * Public and assigned directly, unlike the other arrays, which go through setters.
     */
    var spinnerItems: Array<BaseSpinner>? = null

    private var simpleStringItems: Array<String>? = null

    private var simpleFieldItems: Array<FieldGroup.PickList>? = null

    /**
     * Stored inverted from setClearItemEnabled because the adapter takes a disabled flag.
     */
    private var clearItemDisabled = false

    private var listener: ItemSelectionListener? = null

    /**
     * Uses name, then value, then an empty string; for example, with fieldType "currency", name
     * "Euro" and displayName "net_amount", the label becomes "Euro (Net amount)", and with an
     * empty or null displayName it becomes "Euro ()". The dropdown placeholder label gets no
     * suffix.
     */
    private fun formatSpinnerLabel(spinner: BaseSpinner): String {
        var label = spinner.name ?: spinner.value ?: ""

        // Currency fields also show the spinner's display name.
        if (fieldType.equals("currency", ignoreCase = false) && label != context.getString(R.string.cf_dropdown_dummy_value)) {
            label += " (${spinner.displayName?.let {
                if (it.isEmpty()) "" else it.replace("_", " ").replaceFirstChar { c -> c.titlecase() }
            } ?: ""})"
        }

        return label
    }

    private fun formatPickListLabel(pickList: FieldGroup.PickList): String {
        return pickList.value ?: ""
    }

    fun getSelectedItem(): Any? {
        if (mSelectedIndex == null || mSelectedIndex == -1) {
            return null
        }
        // The literals match the companion constants: 1 SPINNER, 2 CUSTOM_SPINNER, 3
        // SIMPLE_STRING_SPINNER, 4 SIMPLE_COUNTRY_SOCIAL_SECTION, 5 SIMPLE_COUNTRY_FIELD. A null
        // array gives null, and an index beyond the array throws from get.
        return when (spinnerType) {
            1 -> simpleFieldItems?.get(mSelectedIndex!!)
            2 -> spinnerItems?.get(mSelectedIndex!!)
            3 -> simpleStringItems?.get(mSelectedIndex!!)
            4 -> if (mSelectedIndex == -1) "" else spinnerItems?.get(mSelectedIndex!!)
            5 -> if (mSelectedIndex == -1) "" else simpleFieldItems?.get(mSelectedIndex!!)
            else -> null
        }
    }

    override fun performClick(): Boolean {
        if (spinnerType == null) {
            throw RuntimeException("Spinner type not set.")
        }

        if (spinnerType == SIMPLE_COUNTRY_FIELD ||
            spinnerType == SIMPLE_COUNTRY_SOCIAL_SECTION
        ) {
            // The country sheet shows raw value or name strings, without the currency suffix that
            // formatSpinnerLabel adds.
            val list = when (spinnerType) {
                SIMPLE_COUNTRY_FIELD -> simpleFieldItems?.map { it.value ?: "" }
                SIMPLE_COUNTRY_SOCIAL_SECTION -> spinnerItems?.map {
                    it.name ?: ""
                }
                else -> null
            }

            var bottomSheet: CountryFieldBottomSheet? = null
            // If the array for the type is null, no sheet appears but the click still returns
            // true.
            if (list != null) {
                val preSelectedIndex = mSelectedIndex
                val isCountryFieldMandatory = countryFieldMandatory
                bottomSheet = CountryFieldBottomSheet().apply {
                    // Reuses any existing arguments bundle; pre_selected_country is written only
                    // when an index exists.
                    arguments = (arguments ?: Bundle()).apply {
                        putStringArrayList("countries_list", list as ArrayList<String?>)
                        putBoolean("is_country_field_mandatory", isCountryFieldMandatory)
                        preSelectedIndex?.let { putInt("pre_selected_country", it) }
                    }
                }
            }

            bottomSheet?.show(fragmentManager!!, "TAG")

            // A position of -1 from the sheet goes straight to the listener as a cleared choice,
            // and any other position goes through notifyListener. Both paths need a non-null
            // listener, and either way the sheet is dismissed.
            bottomSheet?.onCountrySelected = { countryPosition ->
                if (countryPosition == -1) {
                    listener!!.onSelected(-1, this)
                } else {
                    notifyListener(this, countryPosition)
                }
                bottomSheet?.dismiss()
            }

            return true
        }

        // Covers the three list types; the country types have already returned above.
        val dialog = BottomSheetDialog(context, R.style.BottomSheetDialogTheme)
        dialog.setContentView(R.layout.edit_bottom_sheet)

        // If the layout has no list view, an empty dialog is still shown.
        val list = dialog.findViewById<RecyclerView>(R.id.edit_bottomsheet_list)
        list?.let {
            if (list.layoutManager == null) {
                list.layoutManager = LinearLayoutManager(context)
            }
            // The adapter reports the tapped option's index, which lines up with the array order
            // because the options below are built from that array in order.
            val adapter = EditBottomSheetAdapter(
                context,
                {
                    if (spinnerType == SPINNER || spinnerType == SIMPLE_STRING_SPINNER) {
                        notifyListener(this@CustomTextInputEditText, it)
                        dialog.dismiss()
                    } else if (spinnerType == CUSTOM_SPINNER) {
                        notifyListener(this@CustomTextInputEditText, it)
                        dialog.dismiss()
                    }
                },
                clearItemDisabled
            )
            list.adapter = adapter
            // Unreachable types throw here, before the dialog is shown.
            when (spinnerType) {
                SPINNER -> {
                    val list = simpleFieldItems?.flatMap {
                        listOf(formatPickListLabel(it))
                    }?.toTypedArray()
                    if (list != null) {
                        adapter.updateOptions(list, mSelectedString)
                    }
                }
                SIMPLE_STRING_SPINNER -> {
                    simpleStringItems?.let {
                        adapter.updateOptions(it, mSelectedString)
                    }
                }
                CUSTOM_SPINNER -> {
                    spinnerItems?.let {
                        adapter.updateOptions(
                            it.flatMap { spinner -> listOf(formatSpinnerLabel(spinner)) }.
                                toTypedArray(),
                            mSelectedString
                        )
                    }
                }
                else -> throw RuntimeException("Invalid Spinner type ")
            }
        }
        dialog.show()
        return true
    }

    /**
     * -1 clears the text and selection whatever the type. Other indices are checked against the
     * type's array: with CUSTOM_SPINNER and three items, index 3 throws, while index 1 writes that
     * item's formatted label. When the array is null nothing changes.
     */
    fun setItemSelection(index: Int) {
        if (index == -1) {
            mSelectedIndex = -1
            mSelectedString = ""
            this.text?.clear()
            return
        }
        when (spinnerType) {
            SPINNER -> {
                if (simpleFieldItems != null) {
                    if (index < 0 || index >= simpleFieldItems!!.size) {
                        throw IllegalArgumentException("Index $index is out of bounds.")
                    }
                    mSelectedIndex = index
                    mSelectedString = formatPickListLabel(simpleFieldItems!![index])
                    this.setText(mSelectedString)
                }
            }
            SIMPLE_STRING_SPINNER -> {
                if (simpleStringItems != null) {
                    if (index < 0 || index >= simpleStringItems!!.size) {
                        throw IllegalArgumentException("Index $index is out of bounds.")
                    }
                    mSelectedIndex = index
                    mSelectedString = simpleStringItems!![index]
                    this.setText(mSelectedString)
                }
            }
            CUSTOM_SPINNER -> {
                if (spinnerItems != null) {
                    if (index < 0 || index >= spinnerItems!!.size) {
                        throw IllegalArgumentException("Index $index is out of bounds.")
                    }
                    mSelectedIndex = index
                    mSelectedString = formatSpinnerLabel(spinnerItems!![index])
                    this.setText(mSelectedString)
                }
            }
            SIMPLE_COUNTRY_SOCIAL_SECTION -> {
                if (spinnerItems != null) {
                    if (index < -1 || index >= spinnerItems!!.size) {
                        throw IllegalArgumentException("Index $index is out of bounds.")
                    }
                    mSelectedIndex = index
                    mSelectedString = if (index != -1) {
                        formatSpinnerLabel(spinnerItems!![index])
                    } else {
                        ""
                    }
                    this.setText(mSelectedString)
                }
            }
            SIMPLE_COUNTRY_FIELD -> {
                if (simpleFieldItems != null) {
                    if (index < -1 || index >= simpleFieldItems!!.size) {
                        throw IllegalArgumentException("Index $index is out of bounds.")
                    }
                    mSelectedIndex = index
                    mSelectedString = if (index != -1) {
                        formatPickListLabel(simpleFieldItems!![index])
                    } else {
                        ""
                    }
                    this.setText(mSelectedString)
                }
            }
        }
    }

    /**
     * Replacing items leaves mSelectedIndex and the shown text as they were.
     */
    fun setSimpleFieldItems(items: List<FieldGroup.PickList>) {
        simpleFieldItems = items.toTypedArray()
    }

    fun setSimpleStringItems(items: List<String>) {
        simpleStringItems = items.toTypedArray()
    }

    /**
     * Accepts only the five companion constants; any other value throws. It does not reset the
     * current selection.
     */
    fun setType(spinnerType: Int) {
        when (spinnerType) {
            SPINNER, CUSTOM_SPINNER, SIMPLE_STRING_SPINNER, SIMPLE_COUNTRY_SOCIAL_SECTION -> this.spinnerType = spinnerType
            SIMPLE_COUNTRY_FIELD -> {
                this.spinnerType = spinnerType
            }
            else -> throw RuntimeException("Invalid Spinner type ")
        }
    }

    /**
     * Calls the listener of the field passed in; throws if that listener is null.
     */
    private fun notifyListener(tiet: CustomTextInputEditText, index: Int) {
        tiet.listener!!.onSelected(index, tiet)
    }

    fun setListener(listener: ItemSelectionListener?) {
        this.listener = listener
    }

    fun setClearItemEnabled(enabled: Boolean) {
        this.clearItemDisabled = !enabled
    }

    fun setFragmentManager(fragmentManager: FragmentManager) {
        this.fragmentManager = fragmentManager
    }

    fun setIsCountryFieldMandatory(countryFieldMandatory: Boolean) {
        this.countryFieldMandatory = countryFieldMandatory
    }

    fun setFieldType(fieldType: String) {
        this.fieldType = fieldType
    }

    companion object {
        const val SIMPLE_COUNTRY_FIELD = 5
        const val SPINNER = 1
        const val CUSTOM_SPINNER = 2
        const val SIMPLE_STRING_SPINNER = 3
        const val SIMPLE_COUNTRY_SOCIAL_SECTION = 4
    }

    /**
     * Declared as a fun interface so callers can pass a lambda; this class always passes a
     * non-null index.
     */
    fun interface ItemSelectionListener {
        fun onSelected(index: Int?, editText: CustomTextInputEditText)
    }
}
