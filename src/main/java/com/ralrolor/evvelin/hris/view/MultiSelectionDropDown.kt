package com.ralrolor.evvelin.hris.view

import android.content.Context
import android.content.DialogInterface
import android.util.AttributeSet
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import com.ralrolor.evvelin.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputEditText
import employee.filter.DropDownItemClickListener
import java.util.Arrays
import java.util.LinkedList

/**
 * Multi-choice drop-down field that shows the labels of the checked items as its text, joined by
 * ", ", and opens a bottom-sheet checklist when clicked.
 */
class MultiSelectionDropDown(context: Context, attrs: AttributeSet) : TextInputEditText(context, attrs), DialogInterface.OnMultiChoiceClickListener {

    /**
     * Item labels; every selection array is indexed in parallel with this array.
     */
    var _items: Array<out String>? = null
    /**
     * Current checked state per item, null until setItems receives a non-empty list; onClick
     * changes it while the sheet is open.
     */
    var mSelection: BooleanArray? = null
    private var listener: SelectionListener? = null

    /**
     * Shown in the sheet's title view each time it opens.
     */
    var title: String? = null

    /**
     * On confirm, performClick calls onIndicesSelected first and onSelectionConfirmed second.
     */
    interface SelectionListener {

        fun onSelectionConfirmed()

        fun onIndicesSelected(indices: List<Int>)

    }

    /**
     * Joined label text captured when the sheet opens, before any changes.
     */
    var _itemsAtStart:String?=null
    /**
     * Committed selection: the setSelection methods and the confirm button write it, and onClick
     * does not.
     */
    var mSelectionAtStart:BooleanArray? = null

    fun setListener(listener: SelectionListener?) {
        this.listener = listener
    }

    /**
     * A non-empty list resets the selection so only the first item is checked and shown. An empty
     * list replaces the labels but leaves both selection arrays unchanged. The committed array is
     * left all false here.
     */
    fun setItems(items: List<String>) {
        _items = items.toTypedArray()
        if (_items != null && _items!!.isNotEmpty()) {
            mSelection = BooleanArray(_items!!.size)
            mSelectionAtStart = BooleanArray(_items!!.size)
            setText(_items!![0])
            Arrays.fill(mSelection, false)
            mSelection!![0] = true
        }
    }

    /**
     * Returns silently before any items exist. Duplicate indices are harmless. An out-of-range
     * index throws after both arrays are already cleared and earlier indices applied, and the text
     * is not updated.
     */
    fun setSelection(selectedIndices: IntArray) {
        if (mSelection == null)
            return
        for (i in mSelection!!.indices) {
            mSelection!![i] = false
            mSelectionAtStart!![i] = false
        }
        for (index in selectedIndices) {
            if (index in mSelection!!.indices) {
                mSelection!![index] = true
                mSelectionAtStart!![index] = true
            } else
                throw IllegalArgumentException("Index $index is out of bounds.")
        }
        setText(selectionText())
    }

    /**
     * Sets the single selected option.
     */
    override fun setSelection(selected: Int) {
        for (i in mSelection!!.indices) {
            mSelection!![i] = false
            mSelectionAtStart!![i] = false
        }
        if (selected in mSelection!!.indices) {
            mSelection!![selected] = true
            mSelectionAtStart!![selected] = true
            setText(selectionText())
        } else
            throw IllegalArgumentException("Index $selected is out of bounds.")
    }

    /**
     * Writes the checked state straight into the current selection and refreshes the text at once,
     * so the field changes before any confirm.
     */
    override fun onClick(dialog: DialogInterface, which: Int, isChecked: Boolean) {
        if (mSelection == null || which >= mSelection!!.size)
            throw IllegalArgumentException("Argument 'which' is out of bounds.")
        mSelection!![which] = isChecked
        setText(selectionText())
    }

    /**
     * The flag j marks that a label was already appended, so ", " goes only between labels.
     * Example: items [A, B, C] with [true, false, true] gives "A, C". No checked items gives "".
     */
    fun selectionText(): String {
        val selectedStrings = StringBuilder()
        var i = 0
        var j = 0
        while (i < _items!!.size) {
            if (mSelection!![i]) {
                if (j != 0)
                    selectedStrings.append(", ")
                selectedStrings.append(_items!![i])
                j = 1
            }
            i++
        }
        return selectedStrings.toString()
    }

    /**
     * Same joining as selectionText, used to snapshot the text when the sheet opens.
     */
    private val selectedItemsAsString:String
        get() {
            val selectedStrings = StringBuilder()
            var i = 0
            var j = 0
            while (i < _items!!.size) {
                if (mSelection!![i]) {
                    if (j != 0)
                        selectedStrings.append(", ")
                    selectedStrings.append(_items!![i])
                    j = 1
                }
                i++
            }
            return selectedStrings.toString()
        }

    /**
     * Opening the sheet consumes the click and always returns true.
     */
    override fun performClick(): Boolean {
        _itemsAtStart = selectedItemsAsString
        val dialog = BottomSheetDialog(context,R.style.BottomSheetDialogTheme)
        dialog.setContentView(R.layout.layout_multichoice)
        val multiChoiceListView= dialog.findViewById<ListView>(R.id.multiChoiceListView)
        multiChoiceListView?.apply{
            choiceMode=ListView.CHOICE_MODE_MULTIPLE
            if (_items!=null)
                adapter= ArrayAdapter<String>(this@MultiSelectionDropDown.context, R.layout.multi_selection_dropdown_checkbox, _items!!)
            this.onItemClickListener=DropDownItemClickListener(this@MultiSelectionDropDown)
            // Restores the check marks from the current selection so the sheet opens in its last
            // state.
            if(mSelection!=null) {
                for (index in mSelection!!.indices) {
                    this.setItemChecked(index, mSelection!![index])
                }
            }
        }
        val titleView=dialog.findViewById<TextView>(R.id.title)
        titleView?.text=title
        val cancelButton=dialog.findViewById<TextView>(R.id.cancel_btn)
        // Cancel only dismisses the sheet and does not touch the committed selection.
        cancelButton?.setOnClickListener { v ->  dialog.dismiss()}
        val confirmButton=dialog.findViewById<TextView>(R.id.confirm_btn)
        confirmButton?.setOnClickListener {
            val checked = multiChoiceListView!!.checkedItemPositions
            for (i in 0 until checked.size()) {
                val itemPosition=checked.keyAt(i)
                mSelection?.set(i,checked[itemPosition])
            }
            // Copying into the committed array happens before the listener calls. listener must be
            // set first, or the double-bang throws.
            if(mSelection != null) {
                System.arraycopy(mSelection!!, 0, mSelectionAtStart!!, 0, mSelection!!.size)
                listener!!.onIndicesSelected(selectedIndices)
                selectedStrings
                listener!!.onSelectionConfirmed()
            }
            dialog.dismiss()
        }
        dialog.show()
        return true
    }


    /**
     * Indices of checked items in ascending order. Example: [false, true, true] gives [1, 2].
     */
    private val selectedIndices: List<Int>
        get() {
            val selectedIndices = LinkedList<Int>()
            for (i in _items!!.indices)
                if (mSelection!![i])
                    selectedIndices.add(i)
            return selectedIndices
        }


    /**
     * Labels of checked items in item order.
     */
    private val selectedStrings: List<String>
        get() {
            val selectedStrings = LinkedList<String>()
            for (i in _items!!.indices)
                if (mSelection!![i])
                    selectedStrings.add(_items!![i])
            return selectedStrings
        }

    companion object {
        const val SELECTION_NONE = 0
    }
}
