/*
 * Shows a DatePicker in an AlertDialog with a custom layout, a title and done, cancel and clear
 * buttons. The constructor's year, month and day seed the picker, and the optional texts replace
 * the layout's texts only when they are non-null. Each button gets a DatePickerButtonListener
 * holding this dialog and a distinct code. The shown date survives saved state: year, month and
 * day are written into the dialog's bundle and the picker is re-initialised from them on restore.
 */
package employee.filter

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.DatePicker
import android.widget.TextView
import com.ralrolor.evvelin.R

class SpinnerDatePickerDialog(context: Context,
     @JvmField var dateSetListener: DatePickerDialog.OnDateSetListener?, var year: Int, var month: Int, var day: Int,
    var title: String?, var doneText: String?,
    var cancelText: String?,
    var hideClear: Boolean
): AlertDialog(context, R.style.DatePickerDialogTheme), DatePicker.OnDateChangedListener {

    @JvmField val datePicker: DatePicker

    init {
        // A transparent window background leaves only the inflated layout to draw the dialog's
        // backdrop.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val inflater = LayoutInflater.from(this.context)
        val dialog = inflater.inflate(R.layout.spinner_date_picker, null)
        // The !! calls throw at construction if the layout lacks any expected view.
        datePicker = dialog.findViewById(R.id.custom_date_picker)!!
        // Passing this as listener routes every date change to onDateChanged.
        datePicker.init(year, month, day, this)
        setView(dialog)
        val titleView = dialog.findViewById<TextView>(R.id.dialog_title)!!
        this.title?.let {
            titleView.text = it
        }
        val done = dialog.findViewById<TextView>(R.id.date_picker_btn_done)!!
        this.doneText?.let {
            done.text = it
        }
        val cancel = dialog.findViewById<TextView>(R.id.date_picker_btn_cancel)!!
        this.cancelText?.let {
            cancel.text = it
        }
        val clear = dialog.findViewById<TextView>(R.id.date_picker_btn_clear)!!
        // GONE also drops the clear button's space from the row.
        if (hideClear) {
            clear.visibility = View.GONE
        } else {
            clear.visibility = View.VISIBLE
        }

        // Codes 0, 1 and 2 tell the shared listener type which of done, cancel and clear was
        // pressed.
        done.setOnClickListener(DatePickerButtonListener(this, 0))
        cancel.setOnClickListener(DatePickerButtonListener(this, 1))
        clear.setOnClickListener(DatePickerButtonListener(this, 2))
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // getInt yields 0 for an absent key.
        val year = savedInstanceState.getInt("year")
        val month = savedInstanceState.getInt("month")
        val day = savedInstanceState.getInt("day")
        datePicker.init(year, month, day, this)
    }

    override fun onSaveInstanceState(): Bundle {
        val state = super.onSaveInstanceState()
        state.putInt("year", datePicker.year)
        state.putInt("month", datePicker.month)
        state.putInt("day", datePicker.dayOfMonth)
        return state
    }

    override fun onDateChanged(view: DatePicker, year: Int, month: Int, day: Int) {
        // Re-initialising with the new date keeps this dialog registered as the picker's listener.
        datePicker.init(year, month, day, this)
    }
}
