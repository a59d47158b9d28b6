/*
 * Shows a TimePicker in an AlertDialog with a custom layout, a title and done, cancel and clear
 * buttons, with optional texts applied only when non-null. setTime is the single place that
 * attaches the change listener and writes hour and minute; construction, restore and onTimeChanged
 * all go through it. It uses the hour and minute properties from API 23 (M) and the older
 * currentHour and currentMinute below that, and saved state and onDoneClicked make the same split.
 * onDoneClicked reads the picker, reports the time to timeSetListener and then closes the dialog.
 * Hour and minute are saved into the dialog's bundle and read back through setTime on restore.
 */
package employee.filter

import android.app.AlertDialog
import android.app.TimePickerDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.TimePicker
import com.ralrolor.evvelin.R

class SpinnerTimePickerDialog(
    context: Context,
    @JvmField var timeSetListener: TimePickerDialog.OnTimeSetListener?,
    var hour: Int,
    var minute: Int,
    var title: String?,
    var doneText: String?,
    var cancelText: String?,
    var hideClear: Boolean): AlertDialog(context, R.style.TimePickerDialogTheme), TimePicker.OnTimeChangedListener {


    @JvmField val timePicker: TimePicker

    init {
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val inflater = LayoutInflater.from(this.context)
        val dialog = inflater.inflate(R.layout.time_picker, null)
        // The !! lookups throw at construction if the layout lacks an expected view.
        timePicker = dialog.findViewById(R.id.custom_time_picker)!!
        // Must run after timePicker is assigned, because setTime writes through that field.
        setTime(hour, minute, this)
        setView(dialog)
        val titleView = dialog.findViewById<TextView>(R.id.dialog_title)!!
        this.title?.let {
            titleView.text = it
        }

        val done = dialog.findViewById<TextView>(R.id.time_picker_btn_done)!!
        this.doneText?.let {
            done.text = it
        }

        val cancel = dialog.findViewById<TextView>(R.id.time_picker_btn_cancel)!!
        this.cancelText?.let {
            cancel.text = it
        }

        val clear = dialog.findViewById<TextView>(R.id.time_picker_btn_clear)!!
        // GONE also removes the clear button's space.
        if (hideClear) {
            clear.visibility = View.GONE
        } else {
            clear.visibility = View.VISIBLE
        }

        // Codes 0, 1 and 2 let the shared listener type tell done, cancel and clear apart.
        done.setOnClickListener(TimePickerButtonListener(this, 0))
        cancel.setOnClickListener(TimePickerButtonListener(this, 1))
        clear.setOnClickListener(TimePickerButtonListener(this, 2))
    }

    companion object {
        // Passes the picked time to the listener and closes the dialog.
        @JvmStatic
        fun onDoneClicked(dialog: SpinnerTimePickerDialog, view: View) {
            // Without a listener, pressing done does nothing and the dialog stays open.
            if (dialog.timeSetListener != null) {
                dialog.timePicker.clearFocus()
                val hour: Int
                val minute: Int
                // The hour and minute properties exist from API 23 (M); older versions only have
                // currentHour and currentMinute.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    hour = dialog.timePicker.hour
                    minute = dialog.timePicker.minute
                } else {
                    hour = dialog.timePicker.currentHour
                    minute = dialog.timePicker.currentMinute
                }
                dialog.timeSetListener?.onTimeSet(dialog.timePicker, hour, minute)
                // Dismissal happens only after the listener has received the time.
                dialog.dismiss()
            }
        }
    }

    fun setTime(hour: Int, minute: Int, onTimeChangedListener: TimePicker.OnTimeChangedListener) {
        // The listener is attached on every call, so each caller re-registers it along with the
        // new time.
        timePicker.setOnTimeChangedListener(onTimeChangedListener)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            timePicker.hour = hour
            timePicker.minute = minute
        } else {
            timePicker.currentHour = hour
            timePicker.currentMinute = minute
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Missing keys read as 0, which restores 00:00.
        val h = savedInstanceState.getInt("hour")
        val m = savedInstanceState.getInt("minute")
        setTime(h, m, this)
    }

    override fun onSaveInstanceState(): Bundle {
        val state = super.onSaveInstanceState()
        // Same API split as setTime, so the saved values match what the picker shows.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            state.putInt("hour", timePicker.hour)
            state.putInt("minute", timePicker.minute)
        } else {
            state.putInt("hour", timePicker.currentHour)
            state.putInt("minute", timePicker.currentMinute)
        }
        return state
    }

    override fun onTimeChanged(view: TimePicker?, hourOfDay: Int, minuteOfHour: Int) {
        // Routes the changed time back through setTime, which keeps this dialog attached as the
        // listener.
        setTime(hourOfDay, minuteOfHour, this)
    }

}
