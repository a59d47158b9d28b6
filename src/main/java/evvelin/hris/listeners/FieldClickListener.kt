/*
 * Handles clicks on employee edit fields, picking the action from type. Type 0 opens
 * NotifyOthersActivity as a user picker through the fragment's activityResultLauncher, pre-filled
 * with the field's current users. Type 1 shows a time picker for an EditText value. Any other type
 * shows a date picker. The picked time or date is handed to EmployeeTimeSetListener or
 * EmployeeDateSetListener with the fragment and value view.
 */
package evvelin.hris.listeners

import android.content.Intent
import android.view.View
import android.widget.EditText
import com.ralrolor.evvelin.R
import com.ralrolor.evvelin.hris.fragment.EmployeeEditFragment
import com.ralrolor.evvelin.hris.model.UIFieldInfo
import com.ralrolor.evvelin.timeoff.activity.NotifyOthersActivity
import com.heapanalytics.android.internal.HeapInternal
import employee.filter.SpinnerDatePickerDialog
import employee.filter.SpinnerTimePickerDialog
import evvelin.libraries.common.business.data.model.common.User
import evvelin.libraries.common.ui.helper.util.android.KeyboardUtil
import java.util.Calendar
import java.util.Date
import app.utils.ViewBindings

class FieldClickListener : View.OnClickListener {
    val valueView: View
    val fragment: EmployeeEditFragment
    val fieldInfo: UIFieldInfo
    /**
     * 0 selects the user picker, 1 the time picker, any other value the date picker.
     */
    val type: Int

    /**
     * This constructor always yields the time picker (type 1).
     */
    constructor(valueView: View, fragment: EmployeeEditFragment, fieldInfo: UIFieldInfo) {
        this.valueView = valueView
        this.fragment = fragment
        this.fieldInfo = fieldInfo
        this.type = 1
    }

    /**
     * The fragment comes first here, which sets this overload apart from the three-argument one.
     */
    constructor(fragment: EmployeeEditFragment, valueView: View, fieldInfo: UIFieldInfo, type: Int) {
        this.fragment = fragment
        this.valueView = valueView
        this.fieldInfo = fieldInfo
        this.type = type
    }

    override fun onClick(v: View?) {
        HeapInternal.capture_android_view_View_OnClickListener_onClick(v)
        when (type) {
            0 -> {
                // The field being edited is stored on the fragment before the picker is launched.
                fragment.currentField = Pair(valueView, fieldInfo)
                val intent = Intent(fragment.requireContext(), NotifyOthersActivity::class.java)
                val notifyUsers = ArrayList<User>()
                // A single User or a list of users becomes the preselection; any other dataObject
                // leaves it empty.
                if (fieldInfo.dataObject is User) {
                    notifyUsers.add(fieldInfo.dataObject as User)
                } else if (fieldInfo.dataObject is ArrayList<*>) {
                    @Suppress("UNCHECKED_CAST")
                    val users = fieldInfo.dataObject as? ArrayList<User>
                    if (users != null) {
                        notifyUsers.addAll(users)
                    }
                }
                // The current manager of the matching level is left out of the selectable users
                if (fieldInfo.myKey == "user_l2_managers" || fieldInfo.myKey == "user_l2_hr_managers") {
                    // user_l2_managers maps to reporting_to_id and user_l2_hr_managers to
                    // hr_incharge_id.
                    val managerField = fragment.findFieldByKey(
                        if (fieldInfo.myKey == "user_l2_managers") "reporting_to_id" else "hr_incharge_id",
                        fragment.uiFieldInfoList
                    )
                    if (managerField != null) {
                        val dataObject = managerField.dataObject
                        if (dataObject != null) {
                            // The matched field's dataObject must be a User, or this cast throws.
                            intent.putExtra("exclude_email_ids", (dataObject as User).id)
                        }
                    }
                }
                intent.putExtra("notify_others_title", fieldInfo.label)
                intent.putExtra("notify_users", notifyUsers)
                intent.putExtra("search_type", fieldInfo.myKey)
                intent.putExtra("has_email_support", true)
                // Launching through the fragment's launcher returns the activity's result to that
                // fragment.
                fragment.activityResultLauncher.launch(intent)
            }
            1 -> {
                // Views that are not EditText are ignored for the time picker.
                if (valueView is EditText) {
                    // Text like "9:30 PM" gives HOUR_OF_DAY 21 and MINUTE 30; when parsing yields
                    // null, the current time is used instead.
                    val date = ViewBindings.parseDate(valueView.text.toString(), "h:mm a")
                    val required = fieldInfo.isRequired
                    val calendar = Calendar.getInstance()
                    calendar.time = date ?: Date()
                    val context = fragment.requireContext()
                    val listener = EmployeeTimeSetListener(fragment, valueView)
                    SpinnerTimePickerDialog(
                        context,
                        listener,
                        calendar.get(Calendar.HOUR_OF_DAY),
                        calendar.get(Calendar.MINUTE),
                        fragment.resources.getString(R.string.select_time),
                        fragment.resources.getString(evvelin.features.ats.R.string.action_done),
                        fragment.resources.getString(R.string.cancel),
                        required
                    ).show()
                }
            }
            else -> {
                val activity = fragment.activity
                if (activity != null) {
                    // The keyboard is hidden first so it does not cover the date picker.
                    KeyboardUtil.hideKeyboard(activity)
                }
                // The tag is set to the field info's hash code before the picker opens.
                valueView.tag = fieldInfo.hashCode()
                var time = Date().time
                // A value of "-" means no date is set, so the picker opens on today.
                if (fieldInfo.value != "-") {
                    // In this branch valueView must be an EditText, or this cast throws.
                    val text = (valueView as EditText).text
                    // Text like "January-05-YYYY" parses to a date; a null result leaves time at
                    // now.
                    val parsed = ViewBindings.parseDate(text?.toString(), "MMMM-dd-yyyy")
                    if (parsed != null) {
                        time = parsed.time
                    }
                }
                // True only when the field key is exactly "joining_date".
                val isJoiningDate = fieldInfo.myKey != null && fieldInfo.myKey == "joining_date"
                val date = Date(time)
                val required = fieldInfo.isRequired
                val calendar = Calendar.getInstance()
                calendar.time = date
                val context = fragment.requireContext()
                val listener = EmployeeDateSetListener(fragment, valueView, isJoiningDate, fieldInfo)
                SpinnerDatePickerDialog(
                    context,
                    listener,
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH),
                    fragment.resources.getString(evvelin.features.ats.R.string.select_date),
                    fragment.resources.getString(evvelin.features.ats.R.string.action_done),
                    fragment.resources.getString(R.string.cancel),
                    required
                ).show()
            }
        }
    }
}
