/*
 * Shows a dialog with hour and minute number pickers for choosing a duration on one date. The
 * arguments, read in onCreate, supply the date for the title, the starting duration and the
 * work-day length that bounds both pickers. Changing the hour re-bounds the minute picker. Done
 * sends the picked Duration to the listener set through setListener and dismisses; Cancel only
 * dismisses.
 */
package evvelin.features.timeoff.ui.apply.view.fragment.hourlyplandurationpicker

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import evvelin.features.timeoff.R
import evvelin.features.timeoff.databinding.FragmentHourlyPlanDurationPickerBinding
import evvelin.features.timeoff.ui.apply.model.Duration
import evvelin.features.timeoff.ui.apply.view.fragment.hourlyplandurationpicker.model.FragmentHourlyPlanDurationPickerArgs
import evvelin.libraries.common.business.common.util.kotlin.date.FTDateTimeFormatters
import evvelin.libraries.common.business.common.util.kotlin.date.FTDateUtils
import evvelin.libraries.common.ui.helper.extension.android.setupWidthToMatchParent

internal class HourlyPlanDurationPickerFragment : DialogFragment() {

    companion object {
        /**
         * Upper bound of the minute picker for any hour other than the work day's full hours.
         */
        private const val MAX_MINUTES_PER_HOUR = 59

        fun getInstance(args: FragmentHourlyPlanDurationPickerArgs): HourlyPlanDurationPickerFragment {
            val fragment = HourlyPlanDurationPickerFragment()
            fragment.arguments = args.toBundle()
            return fragment
        }
    }

    private lateinit var binding: FragmentHourlyPlanDurationPickerBinding
    private lateinit var args: FragmentHourlyPlanDurationPickerArgs
    /**
     * Set by the caller after getInstance; if it is never set, Done still dismisses but reports
     * nothing.
     */
    private var listener: HourlyPlanDurationPickerListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initializeArguments()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Back presses and outside taps don't close the dialog, so it ends only through Done or
        // Cancel.
        isCancelable = false
        // Requested on the new dialog before any content is set, which the window requires for
        // this feature.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHourlyPlanDurationPickerBinding.inflate(inflater, container, false)

        populateViews()
        addListener()

        return binding.root
    }

    private fun addListener() {
        binding.npHours.setOnValueChangedListener { _, _, _ ->
            onHourValueChanged()
        }

        binding.btnDone.setOnClickListener {
            onDoneClicked()
        }
        binding.btnCancel.setOnClickListener {
            onCancelClicked()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupWidthToMatchParent()
    }

    fun setListener(listener: HourlyPlanDurationPickerListener) {
        this.listener = listener
    }

    private fun onDoneClicked() {
        val duration = Duration(binding.npHours.value, binding.npMinutes.value)
        // The listener is called before dismiss, with the raw picker values, for example 2 and 15
        // for two hours fifteen minutes.
        listener?.onDurationSelected(duration)
        dismiss()
    }

    private fun initializeArguments() {
        args = FragmentHourlyPlanDurationPickerArgs.fromBundle(requireArguments())
    }

    private fun onCancelClicked() {
        dismiss()
    }

    private fun onHourValueChanged() {
        // Keeps the current minute when it still fits the new bounds; otherwise the minute falls
        // back to the new minimum.
        populateMinutesPicker(binding.npMinutes.value)
    }

    private fun populateMinutesPicker(defaultMinutes: Int) {
        // Example with an 8 h 30 min work day: hour 8 allows minutes 0 to 30, hour 0 allows 1 to
        // 59 so that a zero duration can't be picked, and any other hour allows 0 to 59.
        if (binding.npHours.value == args.workDayDuration.hours) {
            binding.npMinutes.apply {
                minValue = 0
                maxValue = args.workDayDuration.minutes
            }
        } else {
            if (binding.npHours.value == 0) {
                binding.npMinutes.apply {
                    minValue = 1
                    maxValue = MAX_MINUTES_PER_HOUR
                }
            } else {
                binding.npMinutes.apply {
                    minValue = 0
                    maxValue = MAX_MINUTES_PER_HOUR
                }
            }
        }

        binding.npMinutes.apply {
            // Continuing the example, with hour 8 and a default of 45, 45 exceeds the maximum of
            // 30, so the value becomes the minimum, 0.
            val isMaxAround = defaultMinutes <= maxValue
            val isMinAround = minValue <= defaultMinutes

            value = if (isMaxAround.and(isMinAround)) defaultMinutes else minValue
        }
    }

    private fun populateViews() {
        val date = FTDateUtils.formatLocalDate(args.date, FTDateTimeFormatters.dd_MMM_FORMATTER)
        binding.tvTitle.text = getString(R.string.select_duration_for, date)

        // Hours run from 0 to the work day's full hours. The minute picker is bounded only after
        // the hour value is set, because its bounds depend on that value.
        binding.npHours.apply {
            minValue = 0
            maxValue = args.workDayDuration.hours
            value = args.duration.hours
        }
        populateMinutesPicker(args.duration.minutes)
    }
}
