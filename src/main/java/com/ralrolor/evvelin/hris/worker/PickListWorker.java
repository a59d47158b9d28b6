/*
 * Fills the local database with the option lists for one form section's dropdown fields, as a
 * WorkManager job started through enqueue with a host and a section id. doWork does nothing when
 * the shared SectionCache already marks the section downloaded. Otherwise it reads the newest
 * cached employee form JSON and stores the field map and flexi options built by the parent's
 * helpers. It then walks the section's default dropdown fields: lookup fields are fetched one
 * request at a time, with this worker as the callback that fills the response fields read after
 * each dispatch, and standard fields are filled from resource arrays or the locale's country list.
 * The section is marked downloaded only when no lookup request failed.
 */
package com.ralrolor.evvelin.hris.worker;

import app.apimodel.CustomField;
import app.apimodel.EmployeeFormPayload;
import app.api.dispatch.ApiDispatcher;
import app.data.dao.SyncDao;
import app.data.entity.Preferences;
import app.data.entity.Workspace;
import app.errors2.JsonUtils;
import app.ui.base.BaseScreen;
import app.ui.base.SectionCache;
import androidx.work.WorkManager;
import androidx.work.OneTimeWorkRequest;

import android.content.Context;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.ralrolor.evvelin.R;
import com.ralrolor.evvelin.db.PersistenceDatabase;

import evvelin.libraries.common.business.data.model.common.ChildField;
import evvelin.libraries.common.business.data.model.common.FieldGroup;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class PickListWorker extends FilterWorker {
    /**
     * Process-wide singleton, so a section marked downloaded here is skipped by every later
     * PickListWorker run that reads the same cache.
     */
    public final SectionCache sectionCache = SectionCache.INSTANCE;
    /**
     * Fields whose options doWork builds on the device, from string array resources or the
     * locale's country list, with no request to the server.
     */
    public static final String[] standardFieldNames = new String[]{
            "status",
            "user_type",
            "confirmed",
            "gender",
            "blood_group",
            "marital_status",
            "eeo_ethnicity",
            "eeo_job_category",
            "eeo_disabled",
            "eeo_veteran",
            "rehire_eligibility",
            "rehire_status",
            "job_exempt",
            "country_of_birth"
    };
    /**
     * Fields whose options doWork requests from the server, one dispatch per field found in the
     * section; user_teams and cost_center are sent under the names team_id and cost_center_id.
     */
    public static final String[] lookupFieldNames = new String[]{
            "job_role_id",
            "department_id",
            "branch_id",
            "team_id",
            "shift_id",
            "level_id",
            "sub_department_id",
            "termination_category_id",
            "user_title_id",
            "user_suffix_name_id",
            "user_honorary_suffix_id",
            "retirement_status_id",
            "user_function_id",
            "cost_center",
            "cost_center_id",
            "user_professional_suffix_id",
            "user_academic_suffix_id",
            "citizenship_status_id",
            "compensation_reasons",
            "pay_rates",
            "pay_schedules",
            "pay_groups",
            "pay_methods",
            "work_hour_rates",
            "document_types",
            "bonus_types",
            "grant_types",
            "stock_grant_reasons",
            "user_languages",
            "user_teams"
    };

    /**
     * Returns a new list of the 14 standard names followed by the 30 lookup names, 44 in all, so
     * callers may change it without touching the arrays; the order matters because doWork looks up
     * the index of confirmed in it.
     */
    public static List<String> getAllFieldNames() {
        List<String> allFieldNames = new ArrayList<>();
        List<String> standard = new ArrayList<>(Arrays.asList(standardFieldNames));
        List<String> lookup = new ArrayList<>(Arrays.asList(lookupFieldNames));
        allFieldNames.addAll(standard);
        allFieldNames.addAll(lookup);
        return allFieldNames;
    }

    public PickListWorker(
            Context context,
            WorkerParameters params
    ) {
        super(context, params);
    }

    @Override
    public final Result doWork() {
        // Input written by enqueue: host goes into each lookup request and section_id picks the
        // field group.
        Data data = getInputData();
        String host = data.getString(
                "host"
        );

        // Non-null at the end only after a failed lookup request, where it holds the failure that
        // doWork returns in place of success.
        ListenableWorker.Result result = null;
        ApiDispatcher apiDispatcher = new ApiDispatcher();
        List<String> allFieldNames = getAllFieldNames();
        List<String> lookUpFieldNames = new ArrayList<>(Arrays.asList(lookupFieldNames));
        String sectionId = data.getString("section_id");

        // check if already downloaded
        download:
        if (!sectionCache.isDownloaded(sectionId)) {
            PersistenceDatabase database = PersistenceDatabase.getInstance(getApplicationContext());
            // Needs at least one cached API row, since detail is read from the latest one directly
            // and parsed as the employee form.
            String employeeFormPayLoad = database.apiCacheDao().getLatest().detail;
            EmployeeFormPayload formPayload = JsonUtils.fromJson(employeeFormPayLoad, EmployeeFormPayload.class);
            List<Preferences> flexiFields;

            // buildFieldMap and collectFlexiFieldOptions come from FilterWorker; the map is keyed
            // by field name, and its Workspace values later give each option row its parent
            // createdAt.
            HashMap<String, Workspace> fieldMap = buildFieldMap(formPayload, allFieldNames, sectionId);
            // Position of confirmed in the combined list; with the 14 standard names first and
            // confirmed third among them, this is 2.
            int flexiIndex = allFieldNames.indexOf("confirmed");
            flexiFields = collectFlexiFieldOptions(formPayload, fieldMap, flexiIndex, sectionId);
            // Parent entries are written before any option rows, which copy their createdAt from
            // these same Workspace objects.
            List<Workspace> workspaces = new ArrayList<>(fieldMap.values());
            SyncDao settingsDao = database.settingsDao();
            settingsDao.insertEntries(workspaces);
            if (flexiFields != null) {
                settingsDao.insertRecords(flexiFields);
            }

            List<FieldGroup> fieldGroups = formPayload.employeeForm.fieldGroups;
            if (fieldGroups != null) {
                for (FieldGroup group : fieldGroups) {
                    // Only the group whose id, as text, equals section_id is read; deleted groups
                    // are passed over even when their id matches.
                    if (!group.deleted && sectionId.equals(String.valueOf(group.id))) {
                        List<ChildField> childFields = group.childFields;
                        if (!childFields.isEmpty()) {
                            for (ChildField childField : childFields) {
                                // 25: standard dropdown, 2: dropdown, 26: standard multi dropdown
                                if (!childField.deleted && childField.isDefaultField
                                        && (childField.fieldType == 25
                                        || childField.fieldType == 2
                                        || childField.fieldType == 26)) {
                                    String fieldName = childField.name;
                                    // Names outside both arrays are ignored, so a dropdown the
                                    // worker does not know gets no options.
                                    if (allFieldNames.contains(fieldName)) {
                                        if (lookUpFieldNames.contains(fieldName)) {
                                            // The request uses the mapped name, but fieldMap is
                                            // still read with the original name below, so the
                                            // options are tied to the user_teams or cost_center
                                            // entry.
                                            String formattedFieldName = fieldName;
                                            switch (fieldName) {
                                                case "user_teams":
                                                    formattedFieldName = "team_id";
                                                    break;
                                                case "cost_center":
                                                    formattedFieldName = "cost_center_id";
                                                    break;
                                            }

                                            HashMap<String, Object> map = new HashMap<>();
                                            map.put("host", host);
                                            map.put("field_name", formattedFieldName);
                                            map.put("api_code", 1094);

                                            Data requestData = new Data(map);
                                            Data.toByteArrayInternal(requestData);
                                            // The worker passes itself as the callback, so when
                                            // dispatch returns, successResponse or errorResponse
                                            // holds the outcome of this one request.
                                            result = apiDispatcher.dispatch(requestData, this);
                                            if (result instanceof ListenableWorker.Result.Failure) {
                                                ((Result.Failure) result).getOutputData().getString("invalid_parameter");
                                                // A failed dispatch ends the whole download, leaving
                                                // options saved for earlier fields in place and the
                                                // section unmarked, so the next run fetches it
                                                // again.
                                                break download;
                                            }
                                            boolean isSuccess = successResponse != null && !successResponse.isEmpty();
                                            if (isSuccess) {
                                                // The type from BaseScreen makes the JSON parse into
                                                // a list of CustomField.
                                                Type nameList = new BaseScreen().getType();
                                                List<CustomField> options = (List<CustomField>) JsonUtils.fromJsonType(successResponse, nameList, getApplicationContext());
                                                Workspace rootOption = fieldMap.get(fieldName);
                                                List<Preferences> preferencesList = new ArrayList<>();
                                                if (options != null && !options.isEmpty()) {
                                                    for (CustomField option : options) {
                                                        // Deleted or null options are dropped; the label is
                                                        // the option's value, or its name when value is
                                                        // null, and the key is its id as text, so an option
                                                        // with value Sales and id 7 is stored as Sales under
                                                        // 7.
                                                        if (option != null && !option.isDeleted())
                                                            addOption(
                                                                    preferencesList,
                                                                    option.getValue() != null ? option.getValue() : option.getName(),
                                                                    String.valueOf(
                                                                            option.getId()
                                                                    ),
                                                                    rootOption.createdAt,
                                                                    2
                                                            );
                                                    }
                                                }
                                                // Inserted once per field even when the list is
                                                // empty, as when the server returns no usable
                                                // options.
                                                database.settingsDao().insertRecords(preferencesList);
                                            } else {
                                                // An error body or an empty success body both end
                                                // here; buildErrorResult from FilterWorker turns
                                                // errorResponse into the failure that doWork
                                                // returns.
                                                result = buildErrorResult(errorResponse);
                                                break download;
                                            }
                                        } else {
                                            // Each branch passes the field's parent entry from
                                            // fieldMap; marital_status and gender use their own
                                            // helpers, the rest read a string array, with
                                            // confirmed passing 0 where the others pass 1.
                                            switch (fieldName) {
                                                case "user_type":
                                                    saveOptionsFromArray(database, R.array.employee_type_list, 1, fieldMap.get(
                                                            fieldName
                                                    ));
                                                    break;
                                                case "status":
                                                    saveOptionsFromArray(database, R.array.employee_status_edit_list, 1, fieldMap.get(
                                                            fieldName
                                                    ));
                                                    break;
                                                case "eeo_job_category":
                                                    saveOptionsFromArray(database, R.array.job_category_label, 1, fieldMap.get(
                                                            fieldName
                                                    ));
                                                    break;
                                                case "confirmed":
                                                    saveOptionsFromArray(database, R.array.boolean_field_label, 0, fieldMap.get(
                                                            fieldName
                                                    ));
                                                    break;
                                                case "marital_status":
                                                    saveMaritalStatusOptions(database, fieldMap.get(fieldName));
                                                    break;
                                                case "eeo_ethnicity":
                                                    saveOptionsFromArray(database, R.array.eeo_Ethnicity_label, 1, fieldMap.get(
                                                            fieldName
                                                    ));
                                                    break;
                                                case "rehire_eligibility":
                                                    saveOptionsFromArray(database, R.array.rehire_eligibility_label, 1, fieldMap.get(
                                                            fieldName
                                                    ));
                                                    break;
                                                case "eeo_disabled":
                                                    saveOptionsFromArray(database, R.array.eeo_disability_label, 1, fieldMap.get(
                                                            fieldName
                                                    ));
                                                    break;
                                                case "eeo_veteran":
                                                    saveOptionsFromArray(database, R.array.eeo_veteran_label, 1, fieldMap.get(
                                                            fieldName
                                                    ));
                                                    break;
                                                case "rehire_status":
                                                    saveOptionsFromArray(database, R.array.rehire_status_label, 1, fieldMap.get(
                                                            fieldName
                                                    ));
                                                    break;
                                                case "job_exempt":
                                                    saveOptionsFromArray(database, R.array.employee_job_exempted_label, 1, fieldMap.get(
                                                            fieldName
                                                    ));
                                                    break;
                                                case "country_of_birth":
                                                    // Country options come from the ISO codes known to
                                                    // the runtime, not from the form or the server.
                                                    String[] countriesArray = Locale.getISOCountries();
                                                    Workspace parentLibraryPreferences = fieldMap.get(fieldName);
                                                    // Without a parent entry in fieldMap the country
                                                    // list is not stored at all, since each row needs
                                                    // the parent's createdAt.
                                                    if (parentLibraryPreferences == null) {
                                                        // Make parent null safe
                                                        break;
                                                    }
                                                    // Sequential numbers from 1 in the order
                                                    // getISOCountries returns, so the first code gets 1,
                                                    // the second 2, and so on; they go into
                                                    // lastSyncTime.
                                                    int id = 1;
                                                    List<Preferences> preferencesList = new ArrayList<>(countriesArray.length);
                                                    for (String countriesIso : countriesArray) {
                                                        // The empty language makes a country-only locale,
                                                        // and getDisplayCountry names it in the device's
                                                        // default language.
                                                        String countryName = new Locale("", countriesIso).getDisplayCountry();
                                                        Preferences option = new Preferences();
                                                        option.pageSize = 2;
                                                        option.theme = countryName;
                                                        // The round trip through a string gives the same
                                                        // number as a long, so id 3 is stored as 3L.
                                                        option.lastSyncTime = Long.parseLong(String.valueOf(id));
                                                        option.enabled = false;
                                                        option.retryCount = 0;
                                                        // The two-letter ISO code is kept beside the display
                                                        // name.
                                                        option.timezone = countriesIso;
                                                        option.cacheExpiry = parentLibraryPreferences.createdAt;
                                                        preferencesList.add(option);
                                                        id++;
                                                    }
                                                    database.settingsDao().insertRecords(
                                                            preferencesList
                                                    );
                                                    break;
                                                case "gender":
                                                    saveGenderOptions(database, fieldMap.get(fieldName));
                                                    break;
                                                case "blood_group":
                                                    saveOptionsFromArray(database, R.array.blood_group_label, 1, fieldMap.get(
                                                            fieldName
                                                    ));
                                                    break;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when no break happened, so a section is marked even if its group was
            // missing or held no matching fields.
            sectionCache.markDownloaded(sectionId);
            // Successful lookup dispatches may have left their own result here; clearing it makes
            // the run report plain success.
            result = null;
        }
        // Non-null only after a break download, so an already downloaded section and a completed
        // one both return success.
        if (result != null) {
            return result;
        }
        return new Result.Success();
    }

    /**
     * Queues one PickListWorker run with the section id and host as input, tagged PickListWorker
     * so runs can be found by tag, and returns the request so the caller can follow it by id.
     */
    public static OneTimeWorkRequest enqueue(String host, String sectionId, Context context) {
        HashMap<String, Object> inputData = new HashMap<>();
        inputData.put("section_id", sectionId);
        inputData.put("host", host);
        Data dataInputData = new Data(
                inputData
        );
        Data.toByteArrayInternal(dataInputData);
        OneTimeWorkRequest workRequest =
                new OneTimeWorkRequest.Builder(
                        PickListWorker.class).
                        setInputData(dataInputData).
                        addTag("PickListWorker").
                        build();
        WorkManager
                .getInstance(context)
                .enqueue(
                        workRequest
                );

        return workRequest;
    }

    /**
     * Callback for the dispatches in doWork; clearing errorResponse makes the checks after each
     * dispatch see only this request's outcome.
     */
    @Override
    public final void onSuccessResponse(String response) {
        successResponse = response;
        errorResponse = null;
    }

    /**
     * Mirror of onSuccessResponse: clearing successResponse makes doWork take the error branch for
     * this request even when an earlier field succeeded.
     */
    @Override
    public final void onErrorResponse(String response) {
        errorResponse = response;
        successResponse = null;
    }
}
