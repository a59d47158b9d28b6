/*
 * Holds stateless helpers for the employee form screens: a connectivity check, keyboard hiding,
 * Gson round trips of the session response, a Room query dispatcher, and label and value rows
 * built into a LinearLayout. addSpecialField picks a section object by field name to build rows
 * for a list of entries and falls back to addField, which shows one formatted value. Both end in
 * the same private row builder.
 */
package app.employee.form

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.room.RoomDatabase
import app.apimodel.PhoneDetails
import app.hris.customfields.AwardFieldSection
import app.hris.customfields.BackgroundVerificationFields
import app.hris.customfields.BankAccountFieldSection
import app.hris.customfields.BonusFields
import app.hris.customfields.CertificateFields
import app.hris.customfields.CompensationFieldProvider
import app.hris.customfields.CustomFieldSection
import app.hris.customfields.DependentFieldProvider
import app.hris.customfields.EmergencyContactFieldProvider
import app.hris.customfields.GovernmentDocumentsFieldProvider
import app.hris.customfields.HonorsFieldProvider
import app.hris.customfields.LicenseFieldSection
import app.hris.customfields.PreviousEmployerFields
import app.hris.customfields.QualificationFieldProvider
import app.hris.customfields.StockGrantFields
import app.hris.customfields.VisaFields
import app.hris.customfields.UserFieldFormatter
import com.google.gson.Gson
import com.ralrolor.evvelin.R
import com.ralrolor.evvelin.hris.util.CustomFieldUtil
import evvelin.libraries.common.business.data.model.common.ChildField
import evvelin.libraries.common.business.data.model.common.FieldGroup
import evvelin.libraries.common.business.data.model.common.SessionResponse
import evvelin.libraries.common.business.data.model.common.User
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher

/**
 * Helpers of the employee form screens: connectivity, the keyboard, field rows, the session JSON
 * kept in the session table, and date and label formatting.
 */
object EmployeeFormSections {

    @JvmStatic
    fun isNetworkConnected(context: Context?): Boolean {
        // Each step returns false as soon as something is absent: a null context, no connectivity
        // service, no active network, or no capabilities for it.
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val network = manager.activeNetwork ?: return false
        val capabilities = manager.getNetworkCapabilities(network) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    @JvmStatic
    fun isNetworkAvailable(context: Context?): Boolean = isNetworkConnected(context)

    @JvmStatic
    fun hideKeyboard(activity: Activity?) {
        // Without a focused view there is no window token to hide the keyboard from, so nothing
        // happens; a null activity also just returns.
        val view = activity?.currentFocus ?: return
        val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        manager?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** A "yyyy-MM-dd" date as shown on the form; "-" when absent. */
    @JvmStatic
    fun formatDate(date: String?): String = CustomFieldSection.formatDate(date)

    /** The label of an employee type (1-based index into employee_type_list); "--" when unknown. */
    @JvmStatic
    fun getEmployeeTypeLabel(context: Context?, employeeType: Int): String {
        // For example, 3 reads labels[2], while 0 gives index -1, which getOrNull turns into "--"
        // instead of throwing.
        val labels = context?.resources?.getStringArray(R.array.employee_type_list) ?: return "--"
        return labels.getOrNull(employeeType - 1) ?: "--"
    }

    /**
     * Null JSON yields null without calling Gson.
     */
    @JvmStatic
    fun parseSessionResponse(json: String?): SessionResponse? =
        json?.let { Gson().fromJson(it, SessionResponse::class.java) }

    @JvmStatic
    fun toSessionJsonString(sessionResponse: SessionResponse?): String? =
        sessionResponse?.let { Gson().toJson(it) }

    /**
     * Unlike toSessionJsonString, this always calls Gson, so a null response becomes the text null
     * rather than a null String.
     */
    @JvmStatic
    fun toJson(sessionResponse: SessionResponse?): String = Gson().toJson(sessionResponse)

    /**
     * The dispatcher runs coroutines on the database's own query executor, so they share its
     * threads.
     */
    @JvmStatic
    fun getQueryDispatcher(database: RoomDatabase): CoroutineDispatcher =
        database.queryExecutor.asCoroutineDispatcher()

    /** Adds a label and value row for a field of the user to the container. */
    @JvmStatic
    fun addField(container: LinearLayout, child: ChildField, activity: Activity, user: User?) =
        addRow(container, activity, child.label, UserFieldFormatter.getFieldDisplayValue(child, user, activity, HashMap()) ?: "-")

    /**
     * Builds a vertical pair of plain TextViews, label above value, as a new child of the
     * container; a null title leaves the label empty.
     */
    private fun addRow(container: LinearLayout, activity: Activity, title: String?, text: String) {
        val row = LinearLayout(activity)
        row.orientation = LinearLayout.VERTICAL
        val label = TextView(activity)
        label.text = title
        val value = TextView(activity)
        value.text = text
        row.addView(label)
        row.addView(value)
        container.addView(row)
    }

    /**
     * Adds a field listed in employee_form_special_child_fields: under its label, a label and value row for each value of
     * the user's entries, as its section builds them. Without entries, or for a field no section builds, it reads like
     * any field.
     */
    @JvmStatic
    fun addSpecialField(container: LinearLayout, child: ChildField, user: User?, activity: Activity, fieldGroup: FieldGroup?) {
        // The field name picks the section object; any name not listed gives null, so no rows are
        // built and the field falls back to addField.
        val section: CustomFieldSection? = when (child.name) {
            "compensation_details" -> CompensationFieldProvider
            "bonuses" -> BonusFields
            "stocks" -> StockGrantFields
            "bank_accounts" -> BankAccountFieldSection
            "certificates" -> CertificateFields
            "awards" -> AwardFieldSection
            "honors" -> HonorsFieldProvider
            "qualifications" -> QualificationFieldProvider
            "positions" -> PreviousEmployerFields
            "background_verification_details" -> BackgroundVerificationFields
            "dependents" -> DependentFieldProvider
            "visas" -> VisaFields
            "emergency_contacts" -> EmergencyContactFieldProvider
            "government_documents" -> GovernmentDocumentsFieldProvider
            "licenses" -> LicenseFieldSection
            else -> null
        }
        // A fresh list is handed to the section to fill with the user's entries, together with the
        // key CustomFieldUtil derives from the field name.
        val rows = ArrayList<PhoneDetails>()
        section?.addSectionRows(user, activity, rows, CustomFieldUtil.getAttributesKey(child.name))
        // Returning here means the heading label below is added only when at least one row exists.
        if (rows.isEmpty()) return addField(container, child, activity, user)
        // Each non-primary row is then shown with its note as the title line and its label as the
        // value line.
        val label = TextView(activity)
        label.text = child.label
        container.addView(label)
        // a primary row only separates one entry from the next
        for (row in rows) if (!row.primary) addRow(container, activity, row.note, row.label)
    }
}
