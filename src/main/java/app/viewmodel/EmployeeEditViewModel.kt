/*
 * Holds the state of the employee profile editor and starts its loads and saves in viewModelScope,
 * handing each job to a helper object that receives this view model. Edits are gathered before
 * saving. editField turns a form field into JSON built from the shared currentUser and merges it
 * into the process-wide pendingChanges under the field's attributes key. currentUser,
 * pendingChanges and the complex-field template text live in the companion object, so every
 * instance shares them. currentUser has to be set, for example through getChildFieldsFromDb,
 * before fields are edited.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.apimodel.EmployeeFormPayload
import app.apimodel.FieldType
import app.data.entity.UserDetails
import app.hris.customfields.AwardFieldSection
import app.hris.customfields.BackgroundVerificationFields
import app.hris.customfields.BankAccountFieldSection
import app.hris.customfields.BonusFields
import app.hris.customfields.CertificateFields
import app.hris.customfields.CompensationFieldProvider
import app.hris.customfields.DependentFieldProvider
import app.hris.customfields.EmergencyContactFieldProvider
import app.hris.customfields.GovernmentDocumentsFieldProvider
import app.hris.customfields.HonorsFieldProvider
import app.hris.customfields.LicenseFieldSection
import app.hris.customfields.PreviousEmployerFields
import app.hris.customfields.QualificationFieldProvider
import app.hris.customfields.StockGrantFields
import app.hris.customfields.VisaFields
import com.ralrolor.evvelin.hris.model.UIFieldInfo
import com.ralrolor.evvelin.hris.util.CustomFieldUtil
import com.ralrolor.evvelin.hris.viewModel.ComplexField
import com.google.gson.Gson
import evvelin.libraries.common.business.data.model.common.ChildField
import evvelin.libraries.common.business.data.model.common.ErrorResponse
import evvelin.libraries.common.business.data.model.common.User
import evvelin.libraries.common.business.data.model.hris.PhoneNumber
import hris.repository.EditProfileRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import java.io.IOException
import java.nio.charset.Charset

class EmployeeEditViewModel(app: Application) : AndroidViewModel(app) {

    // Named apart from getApplication() on the JVM, which AndroidViewModel already declares.
    @get:JvmName("getApp")
    val application = app

    val saveSuccess = MutableLiveData<Boolean>()

    val isSaving = MutableLiveData<Boolean>()

    val isDeleting = MutableLiveData<Boolean>()

    val isLoading = MutableLiveData<Boolean>()

    val isRefreshing = MutableLiveData<Boolean>()

    var repository = EditProfileRepository(application)

    internal var user: User? = null

    /**
     * Filled by BasicInfoFromDbLoader with the stored record of the employee being edited; null
     * when none is stored.
     */
    @JvmField var basicInfo: UserDetails? = null

    /**
     * The cached edit form whose field groups decide which basic-info fields are offered; written
     * together with basicInfo.
     */
    var editSchema: EmployeeFormPayload? = null

    val complexFieldsLiveData = MutableLiveData<MutableMap<String, ComplexField>>()

    internal val errorLiveData = MutableLiveData<ErrorResponse>()

    /** True once a saved section needs the profile screens to rebuild their lists. */
    val isReIndexingRequired = MutableLiveData<Boolean>()

    /** Loads the stored user with userId; onResult gets it, or null. */
    fun fetchUser(userId: String, onResult: (User?) -> Unit) {
        // The helper is built and run at once through its invoke operator; viewModelScope cancels
        // it if the view model is cleared first.
        viewModelScope.launch { EmployeeEditUpdateUserCoroutine(this@EmployeeEditViewModel, onResult, userId)() }
    }

    /** The form's child fields for the employee, keyed by name, read from the database. */
    suspend fun getChildFieldsFromDb(employeeId: String): HashMap<String, ChildField> =
        withContext(Dispatchers.IO) { BasicInfoFromDbLoader(this@EmployeeEditViewModel, employeeId, HashMap()).load() }

    /** Stores the user in the user table. */
    fun insertUser(user: User) {
        viewModelScope.launch { InsertUserCoroutine(this@EmployeeEditViewModel, user).insert() }
    }

    /**
     * Merges one field's current value into pendingChanges. Object values are added key by key
     * into the object already pending for the attributes key, so a second edit under the same key
     * overwrites those keys in place. Array values replace whatever was pending under the key.
     */
    fun editField(field: ChildField) {
        val value = fillFieldValue(field)
        val attributesKey = CustomFieldUtil.getAttributesKey(field.name)
        if (value is JSONObject) {
            // The first object pending for the personal or additional detail section is seeded
            // from that section of currentUser, so keys that were not edited go out with their
            // stored values instead of being dropped.
            val jsonObj = pendingChanges.optJSONObject(attributesKey)
                ?: if (attributesKey == "personal_detail_attributes") {
                    userSectionJson("personal_detail")
                } else if (attributesKey == "additional_detail_attributes") {
                    userSectionJson("additional_details")
                } else {
                    JSONObject()
                }
            pendingChanges.put(attributesKey, jsonObj)
            // Each value is copied as it is, so arrays, numbers and booleans keep their type.
            value.keys().forEach { key ->
                jsonObj.put(key, value.opt(key))
            }
            pendingChanges.put(attributesKey, jsonObj)

        } else if (value is JSONArray) {
            // Emergency contacts are saved together with the personal detail attributes
            if (attributesKey == "emergency_contacts") {
                // A pending emergency contact list also makes sure a personal detail object is
                // pending, seeded from currentUser when none exists yet.
                val onboarding = pendingChanges.optJSONObject("personal_detail_attributes")
                    ?: userSectionJson("personal_detail")
                pendingChanges.put("personal_detail_attributes", onboarding)
            }
            pendingChanges.put(attributesKey, value)
        }
    }

    /**
     * Serialises currentUser with Gson and returns the named nested object, or an empty object
     * when that section is absent.
     */
    private fun userSectionJson(sectionName: String): JSONObject {
        val userResourceObj = JSONObject(Gson().toJson(currentUser))
        return userResourceObj.optJSONObject(sectionName) ?: JSONObject()
    }

    /**
     * Builds a field's JSON from currentUser, chosen by the field's name. List sections go to
     * their provider objects, and the rest are built here. Branches are tried in order, so the
     * first match wins. A name no branch matches gives an empty JSONArray, which editField then
     * stores under that field's attributes key.
     */
    internal fun fillFieldValue(field: ChildField) = when (field.name) {
        "compensation_details" -> CompensationFieldProvider.toJson(currentUser)
        "bonuses" -> BonusFields.toJson(currentUser)
        "stocks" -> StockGrantFields.toJson(currentUser)
        "bank_accounts" -> BankAccountFieldSection.toJson(currentUser)
        "certificates" -> CertificateFields.toJson(currentUser)
        "awards" -> AwardFieldSection.toJson(currentUser)
        "honors" -> HonorsFieldProvider.toJson(currentUser)
        "qualifications" -> QualificationFieldProvider.toJson(currentUser)
        "positions" -> PreviousEmployerFields.toJson(currentUser)
        "background_verification_details" -> BackgroundVerificationFields.toJson(currentUser)
        "dependents" -> DependentFieldProvider.toJson(currentUser)
        "visas" -> VisaFields.toJson(currentUser)
        "emergency_contacts" -> EmergencyContactFieldProvider.toJson(currentUser)
        "government_documents" -> GovernmentDocumentsFieldProvider.toJson(currentUser)
        "licenses" -> LicenseFieldSection.toJson(currentUser)

        // org.json's put removes a key whose value is null. So with no personal detail the result
        // is {}, and with only a city stored it holds just "city".
        FieldType.ADDRESS.infoKey -> {
            val fd = JSONObject()
            with(currentUser?.personalDetail) {
                fd.put("street", this?.street)
                fd.put("country_code", this?.countryCode)
                fd.put("state", this?.state)
                fd.put("city", this?.city)
                fd.put("zip_code", this?.zipCode)
            }
            fd
        }

        FieldType.COMMUNICATION_ADDRESS.infoKey -> {
            val fd = JSONObject()
            with(currentUser?.personalDetail) {
                // When the communication address is the residential one, the residential values
                // are sent under the communication keys. For example, a street "A Street" becomes
                // communication_street "A Street" whatever communication street is stored.
                if (this?.sameAsResidential == true) {
                    fd.put("communication_street", this.street)
                    fd.put("communication_country_code", this.countryCode)
                    fd.put("communication_state", this.state)
                    fd.put("communication_city", this.city)
                    fd.put("communication_zip_code", this.zipCode)
                } else {
                    fd.put("communication_street", this?.communicationStreet)
                    fd.put("communication_country_code", this?.communicationCountryCode)
                    fd.put("communication_state", this?.communicationState)
                    fd.put("communication_city", this?.communicationCity)
                    fd.put("communication_zip_code", this?.communicationZipCode)
                }
                // Written in both cases; it is left out only when the flag or the whole personal
                // detail is null.
                fd.put("same_as_residential", this?.sameAsResidential)
            }
            fd
        }

        FieldType.SOCIAL_PROFILE.infoKey -> {
            val fd = JSONObject()
            // A null list gives a null array, so social_profiles is left out rather than sent as
            // []; an empty list still gives [].
            val arr1 = currentUser?.personalDetail?.socialProfilesList?.map {
                JSONObject().apply {
                    put("name", it.name)
                    put("url", it.url)
                }
            }?.let { JSONArray(it) }
            fd.put("social_profiles", arr1)
            fd
        }

        FieldType.WORK_NUMBERS.infoKey -> {
            val fd = JSONObject()
            // Each number becomes an object with name, number and masked; any of these that is
            // null is left out of that object.
            val arr1 = currentUser?.additionalDetail?.work_numbers?.map { it: PhoneNumber ->
                JSONObject().apply {
                    put("name", it.name)
                    put("number", it.number)
                    put("masked", it.masked)
                }
            }?.let { JSONArray(it) }
            fd.put("work_numbers", arr1)
            fd
        }

        FieldType.PHONE_NUMBERS.infoKey -> {
            val fd = JSONObject()
            val arr1 = currentUser?.personalDetail?.phoneNumbers?.map { it: PhoneNumber ->
                JSONObject().apply {
                    put("name", it.name)
                    put("number", it.number)
                    put("masked", it.masked)
                }
            }?.let { JSONArray(it) }
            fd.put("phone_numbers", arr1)
            fd
        }

        else -> JSONArray()
    }

    /**
     * Returns at once a LiveData whose value stays null until DbFormFieldLoader has filled the
     * list on the IO dispatcher. The value is then set on viewModelScope's main dispatcher. Each
     * call makes a new LiveData and a new load.
     */
    fun getNormalField(
        orgType: String,
        apiKey: String,
    ): MutableLiveData<ArrayList<UIFieldInfo>> {
        val normalFields = MutableLiveData<ArrayList<UIFieldInfo>>()
        viewModelScope.launch {
            val result = ArrayList<UIFieldInfo>()
            normalFields.value = withContext(Dispatchers.IO) {
                DbFormFieldLoader(this@EmployeeEditViewModel, orgType, result, apiKey).load()
            }
        }
        return normalFields
    }

    /**
     * Removes the user's avatar on the server; onResult gets the raw response, its success flag
     * and the refetched user (RemoveImageAction).
     */
    fun removeImage(domain: String, userId: String, avatarId: String, onResult: (String, Boolean, Any?) -> Unit) {
        viewModelScope.launch {
            RemoveImageAction(onResult, this@EmployeeEditViewModel, kotlin.jvm.internal.Ref.ObjectRef(), domain, userId, avatarId).run()
        }
    }

    /**
     * Hands the section update to FieldUpdateTask, passing isDelete and isComplex on unchanged;
     * both default to false.
     */
    fun updateFields(
        fields: List<*>,
        employeeId: String,
        sectionName: String,
        onComplete: (Any?, Any?) -> Any?,
        isDelete: Boolean = false,
        isComplex: Boolean = false,
    ) {
        viewModelScope.launch {
            FieldUpdateTask(
                onComplete,
                this@EmployeeEditViewModel,
                employeeId,
                fields,
                sectionName,
                isDelete,
                isComplex
            ).execute()
        }
    }

    /**
     * Loads the template of one complex field (its rows and dropdown values) into
     * complexFieldsLiveData; a failed dropdown fetch goes to errorLiveData.
     */
    fun loadComplexFieldData(type: String, domain: String?) {
        viewModelScope.launch {
            ComplexFieldTemplateLoader(this@EmployeeEditViewModel, type, domain.orEmpty()).load()
        }
    }

    /**
     * Saves the edited fields (or, with isPersonalOnly, the basic info in pendingChanges) through
     * UpdateEmployeeInfoAction; callback gets the success flag and the raw response.
     */
    fun launchFetch(fields: List<UIFieldInfo>?, userId: String, domain: String?, callback: (Boolean, String?) -> Unit, isPersonalOnly: Boolean = false, updateCache: Boolean = false) {
        viewModelScope.launch {
            UpdateEmployeeInfoAction(callback, this@EmployeeEditViewModel, userId, fields, domain.orEmpty(), isPersonalOnly, updateCache).run()
        }
    }

    init {
        // The asset is read only while the shared text is null or empty, so later instances reuse
        // the first read. A failed read leaves it null, and the next instance tries again.
        if (complexFieldsJson.isNullOrEmpty()) {
            complexFieldsJson = try {
                val inputStream = app.assets.open("complexFields.json")
                // The buffer is sized from available() and filled by a single read, then decoded
                // with the platform's default charset.
                val size = inputStream.available()
                val buffer = ByteArray(size)
                inputStream.read(buffer)
                inputStream.close()
                String(buffer, Charset.defaultCharset())
            } catch (ex: IOException) {
                ex.printStackTrace()
                null
            }
        }
    }

    companion object {
        /**
         * Shared by all instances: set by BasicInfoFromDbLoader and read by fillFieldValue and
         * userSectionJson.
         */
        @JvmField var currentUser: User? = null

        internal var complexFieldsJson: String? = null

        /**
         * Edits gathered by editField, keyed by attributes key. Because it lives in the companion
         * object, it outlives any single view model until reassigned.
         */
        @JvmField var pendingChanges = JSONObject()

        /**
         * True only when the response parses as a JSON object whose status is the string
         * "success". null, {"status":"failed"} and {} all give false, and text that is not a JSON
         * object makes the JSONObject constructor throw.
         */
        internal fun isSuccessResponse(response: String?): Boolean {
            val jsonObject = response?.let {
                JSONObject(it)
            }
            return jsonObject?.optString("status") == "success"
        }


    }
}
