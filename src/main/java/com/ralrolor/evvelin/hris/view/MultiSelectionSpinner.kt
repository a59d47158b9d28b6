/*
 * A spinner that lets the user pick several strings: tapping it opens a bottom-sheet dialog with a
 * multiple-choice list instead of the usual dropdown, while the closed spinner shows the chosen
 * items joined by ", " through a one-row adapter. setItems must be called first, since it creates
 * the items array and the two selection arrays that most methods dereference with !!. mSelection
 * tracks the live choice while the dialog is open, and mSelectionAtStart keeps the last confirmed
 * choice so that cancelling can copy it back. Confirming makes the live choice the new baseline
 * and reports it to the SelectionListener.
 */
package com.ralrolor.evvelin.hris.view

import android.content.Context
import android.content.DialogInterface
import android.util.AttributeSet
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CheckedTextView
import android.widget.ListView
import android.widget.SpinnerAdapter
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import com.ralrolor.evvelin.R
import java.util.Arrays
import java.util.LinkedList

class MultiSelectionSpinner(context: Context, attrs: AttributeSet) :
    AppCompatSpinner(context, attrs), DialogInterface.OnMultiChoiceClickListener {
    /**
     * Holds the single row the closed spinner displays; each update clears it and adds one string,
     * so the spinner shows the latest joined text.
     */
    var simple_adapter: ArrayAdapter<String>
    var _items: Array<String>? = null
    var mSelection: BooleanArray? = null // 当前选中状态
    var mSelectionAtStart: BooleanArray? =
        null // 初始选中状态，用来 “取消按钮” 的时候恢复状态

    /**
     * Display text captured when the dialog opens, so the cancel button can put it back unchanged.
     */
    var _itemsAtStart: String? = null

    private var listener: SelectionListener? = null
    /**
     * Copied into the dialog's title view on each open; null shows an empty title.
     */
    var title: String? = null

    /**
     * Updates the live selection and immediately rewrites the display text; a which outside the
     * array throws IllegalArgumentException.
     */
    override fun onClick(dialog: DialogInterface, which: Int, isChecked: Boolean) {
        require(mSelection != null && which < mSelection!!.size) { "Argument 'which' is out of bounds." }
        mSelection!![which] = isChecked
        simple_adapter.clear()
        simple_adapter.add(joinSelectedItems()) // 显示当前用户选中的内容
    }

    /**
     * Returns true without calling super.performClick, so the standard spinner popup never opens;
     * a new dialog is built on every click and its listeners work on the current arrays.
     */
    public override fun performClick(): Boolean {
        _itemsAtStart = getSelectedItemsAsString()

        val dialog = com.google.android.material.bottomsheet.BottomSheetDialog(context, 0)
        dialog.setContentView(R.layout.layout_multichoice)
        // This listener fires only when the dialog is cancelled by a back press or a touch
        // outside, not when the buttons call dismiss(); it copies the confirmed baseline over any
        // toggles made in the list.
        dialog.setOnCancelListener {
            mSelectionAtStart?.let {
                System.arraycopy(it, 0, mSelection, 0, it.size)
            }
        }

        val multiChoiceListView = dialog.findViewById<ListView>(R.id.multiChoiceListView)
        multiChoiceListView?.let { lv ->
            lv.choiceMode = ListView.CHOICE_MODE_MULTIPLE

            val items = this._items
            items?.let {
                // The list adapter is attached only when items exist, so the list shows rows only
                // after setItems has run.
                val adapter = ArrayAdapter<Any?>(
                    context,
                    android.R.layout.simple_list_item_multiple_choice,
                    it
                )
                lv.adapter = adapter
            }

            lv.onItemClickListener =
                AdapterView.OnItemClickListener { _, view, position, _ ->
                    val checkbox = view as CheckedTextView

                    mSelection?.let { // Toggle checked state
                        it[position] = !checkbox.isChecked
                    }
                }

            // Re-applies the live selection to the list's checked positions so reopening shows
            // earlier choices; for example, mSelection [true,false,true] checks rows 0 and 2.
            mSelection?.let {
                // 恢复列表的选中状态
                var i = 0
                for (selectionState in it) {
                    lv.setItemChecked(i, selectionState)
                    i++
                }
            }


        }


        val titleView = dialog.findViewById<TextView>(R.id.title)
        titleView?.let {
            it.text = title
        }


        val cancelBtn = dialog.findViewById<TextView>(R.id.cancel_btn)
        cancelBtn?.let {
            // Restores both the display text snapshot and the selection; if setItems never ran
            // (mSelectionAtStart is null), the button only dismisses the dialog.
            it.setOnClickListener {
                mSelectionAtStart?.let {
                    simple_adapter.clear() // 恢复成原来的显示内容
                    simple_adapter.add(_itemsAtStart)

                    System.arraycopy(it, 0, mSelection, 0, it.size) // 恢复成原来的选中内容
                }

                dialog.dismiss()
            }
        }


        val confirmButton = dialog.findViewById<TextView>(R.id.confirm_btn)
        confirmButton?.let {
            confirmButton.setOnClickListener {
                // 把用户选中的 item 设置到 selection里面
                val sparseBooleanArray = multiChoiceListView!!.checkedItemPositions
                val length = sparseBooleanArray.size()
                for (i in 0..<length) {
                    val key = sparseBooleanArray.keyAt(i)
                    mSelection?.let {
                        it[i] = sparseBooleanArray[key]
                    }
                }

                // Copying into mSelectionAtStart makes this choice the baseline that a later
                // cancel restores; listeners are then called with indices first and strings
                // second, both built from mSelection.
                mSelection?.let {
                    System.arraycopy(it, 0, mSelectionAtStart, 0, it.size) // 记录为初始选中状态

                    simple_adapter.clear()
                    simple_adapter.add(joinSelectedItems())

                    // 通知监听器
                    listener?.onIndicesSelected(selectedIndices, this)
                    listener?.onStringsSelected(selectedStrings, this)
                }

                dialog.dismiss()
            }
        }

        dialog.show()

        return true
    }

    /**
     * Only the internal one-row adapter installed in init through super.setAdapter is used, so any
     * call here throws RuntimeException.
     */
    override fun setAdapter(adapter: SpinnerAdapter) {
        throw RuntimeException("setAdapter is not supported by MultiSelectSpinner.")
    }

    /**
     * Null items throw NullPointerException through !!, and an empty array throws at index 0;
     * otherwise both arrays get the new length with only the first item selected, so ["A","B"]
     * displays "A".
     */
    fun setItems(items: Array<String>?) {
        this._items = items
        mSelection = BooleanArray(this._items!!.size)
        mSelectionAtStart = BooleanArray(this._items!!.size)
        simple_adapter.clear()
        simple_adapter.add(items!![0])
        Arrays.fill(mSelection!!, false)
        mSelection!![0] = true  // 默认是选中第一个
        mSelectionAtStart!![0] = true  // 默认是选中第一个
    }


    /**
     * For an empty list only _items is replaced; the selection arrays and display text keep their
     * previous values.
     */
    fun setItems(items: MutableList<String>) {
        this._items = items.toTypedArray<String>()

        if (_items!!.isNotEmpty()) {
            mSelection = BooleanArray(this._items!!.size)
            mSelectionAtStart = BooleanArray(this._items!!.size)
            simple_adapter.clear()
            simple_adapter.add(_items!![0])
            Arrays.fill(mSelection!!, false)
            mSelection!![0] = true
            mSelectionAtStart!![0] = true
        }
    }

    // 或取已选中的 item 在原数组中的 索引集合
    val selectedIndices: MutableList<Int>
        get() {
            // Collects positions in ascending order; for example, mSelection [false,true,true]
            // gives [1,2].
            val indices: MutableList<Int> = LinkedList<Int>()
            for (i in _items!!.indices) {
                if (mSelection!![i]) {
                    indices.add(i)
                }
            }
            return indices
        }

    /**
     * Produces the same text as joinSelectedItems and is used to snapshot the display when the
     * dialog opens; items ["A","B","C"] with [true,false,true] give "A, C", and no selection gives
     * "".
     */
    fun getSelectedItemsAsString(): String {
        val sb = StringBuilder()
        var foundOne = false

        for (i in _items!!.indices) {
            if (mSelection!![i]) {
                if (foundOne) {
                    sb.append(", ")
                }
                foundOne = true
                sb.append(_items!![i])
            }
        }
        return sb.toString()
    }

    // 获取已选中的 item 的字符串集合
    val selectedStrings: MutableList<String?>
        get() {
            // Returns the selected strings in item order; an item string that appears twice and is
            // selected at both positions is listed twice.
            val list: MutableList<String?> = LinkedList<String?>()
            for (i in _items!!.indices) {
                if (mSelection!![i]) {
                    list.add(_items!![i])
                }
            }
            return list
        }

    /**
     * Builds the text shown on the closed spinner; the separator is added only before the second
     * and later matches.
     */
    fun joinSelectedItems(): String {
        val sb = StringBuilder()
        var foundOne = false

        for (i in _items!!.indices) {
            if (mSelection!![i]) {
                if (foundOne) {
                    sb.append(", ")
                }
                foundOne = true
                sb.append(_items!![i])
            }
        }
        return sb.toString()
    }

    /**
     * Overrides the spinner's single-index selection without calling super; both arrays are
     * cleared before the bounds check, so an out-of-range index throws IllegalArgumentException
     * and leaves nothing selected.
     */
    override fun setSelection(index: Int) {
        for (i in mSelection!!.indices) {
            mSelection!![i] = false
            mSelectionAtStart!![i] = false
        }

        require(!(index < 0 || index >= mSelection!!.size)) {
            "Index $index is out of bounds."
        }

        mSelection!![index] = true
        mSelectionAtStart!![index] = true

        simple_adapter.clear()
        simple_adapter.add(joinSelectedItems())
    }

    fun setSelection(selectedIndices: IntArray) {
        // Unlike the other overloads, this one does nothing if setItems has not run yet.
        if (mSelection == null) {
            return
        }

        for (i in mSelection!!.indices) {
            mSelection!![i] = false
            mSelectionAtStart!![i] = false
        }

        // Indices are applied in order, so an invalid index throws after the valid ones before it
        // are already set; repeated indices just set the same flag again.
        for (index in selectedIndices) {
            require(!(index < 0 || index >= mSelection!!.size)) {
                "Index " + index + " is out of bounds."
            }

            mSelection!![index] = true
            mSelectionAtStart!![index] = true
        }

        simple_adapter.clear()
        simple_adapter.add(joinSelectedItems())
    }

    /**
     * Selects by value: every item equal to a given string is selected, strings that match no item
     * are ignored, and an empty array leaves nothing selected and displays "".
     */
    fun setSelection(selection: Array<String?>) {
        for (i in this.mSelection!!.indices) {
            this.mSelection!![i] = false
            mSelectionAtStart!![i] = false
        }

        for (cell in selection) {
            for (j in _items!!.indices) {
                if (_items!![j] == cell) {
                    this.mSelection!![j] = true
                    mSelectionAtStart!![j] = true
                }
            }
        }
        simple_adapter.clear()
        simple_adapter.add(joinSelectedItems())
    }

    /**
     * Uses the same value matching as the array overload, taking the strings from a list.
     */
    fun setSelection(selection: MutableList<String?>) {
        for (i in this.mSelection!!.indices) {
            this.mSelection!![i] = false
            mSelectionAtStart!![i] = false

        }
        for (editCell in selection) {
            for (j in _items!!.indices) {
                if (_items!![j] == editCell) {
                    this.mSelection!![j] = true
                    mSelectionAtStart!![j] = true
                }
            }
        }
        simple_adapter.clear()
        simple_adapter.add(joinSelectedItems())
    }

    fun setListener(listener: SelectionListener?) {
        this.listener = listener
    }

    /**
     * Both callbacks are invoked only from the confirm button, indices first.
     */
    interface SelectionListener {
        fun onIndicesSelected(indices: MutableList<Int>, spinner: MultiSelectionSpinner?)
        fun onStringsSelected(strings: MutableList<String?>, spinner: MultiSelectionSpinner?)
    }

    /**
     * Runs after the AppCompatSpinner constructor, and calls super.setAdapter because the
     * overridden setAdapter throws.
     */
    init {
        simple_adapter = ArrayAdapter<String>(
            context,
            android.R.layout.simple_spinner_item
        )
        super.setAdapter(simple_adapter)
    }
}
