/*
 * Runs as a background WorkManager job that fetches the employee form and a chain of option lists
 * from the server, then stores them locally as filter fields and their selectable options. doWork
 * walks filterFieldNames in order. At each step it first sends the pending request through
 * ApiDispatcher, with this worker as the callback, then parses the body held in successResponse
 * and writes rows through the settings DAO. Each case that ends in continue builds the next
 * request, so the initial input must be the employee-form request and every later request follows
 * from the order of the list. The form step clears the stored entries and inserts the form's
 * fields; later steps only add option rows linked to a field by its createdAt value. A failed
 * dispatch or an empty response stops the chain and returns a Failure.
 */
package com.ralrolor.evvelin.hris.worker;

import app.apimodel.BranchListPayload;
import app.apimodel.CostCenterListPayload;
import app.apimodel.DepartmentPayload;
import app.apimodel.EmployeeFormPayload;
import app.apimodel.JobRolePayload;
import app.apimodel.ShiftsResponse;
import app.apimodel.SubDepartmentPayload;
import app.apimodel.TeamPayload;
import app.apimodel.UserFunctionListPayload;

import android.content.Context;

import androidx.work.Data;
import androidx.work.ListenableWorker.Result;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.api.dispatch.ApiDispatcher;
import app.api.dispatch.ApiRequests;
import app.data.dao.SyncDao;
import app.data.entity.Preferences;
import app.data.entity.Workspace;
import app.errors2.JsonUtils;

import com.ralrolor.evvelin.R;
import com.ralrolor.evvelin.db.PersistenceDatabase;

import evvelin.APIResponse;
import evvelin.libraries.common.business.data.model.common.Branch;
import evvelin.libraries.common.business.data.model.common.ChildField;
import evvelin.libraries.common.business.data.model.common.FieldGroup;
import evvelin.libraries.common.business.data.model.hris.Shift;
import evvelin.libraries.common.business.data.model.recruit.JobRole;
import evvelin.libraries.common.business.data.model.recruit.Offer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import androidx.work.OneTimeWorkRequest;

import androidx.work.WorkManager;

/**
 * Worker that is its own APIResponse callback: the dispatcher reports each result into
 * successResponse or errorResponse, and doWork reads those fields right after each dispatch, so
 * one instance handles one chain of requests at a time.
 */
public class FilterWorker extends Worker implements APIResponse {

    /**
     * Body of the latest successful response, parsed by getCached; doWork treats null or empty as
     * an error.
     */
    public String successResponse = null;
    /**
     * Body of the latest failed response, placed in the Failure output when no success body is
     * present; cleared by onSuccessResponse.
     */
    public String errorResponse   = null;

    public FilterWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    /**
     * Builds a one-time request for this worker with the given input and tags it "FilterWorker" so
     * callers can query or cancel it by tag. It then enqueues the request and returns it so the
     * caller can also track it by id. The input must hold "host" and the first request, which
     * doWork sends as the employee-form request.
     */
    public static OneTimeWorkRequest enqueue(Data inputData, Context context) {
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(FilterWorker.class)
            .setInputData(inputData)
            .addTag("FilterWorker")
            .build();
        WorkManager.getInstance(context).enqueue(request);
        return request;
    }

    /**
     * Column names for employee filters. Arrays.asList gives a fixed-size list, so add or remove
     * throws UnsupportedOperationException; only set works.
     */
    public static List<String> employeeFilterKeys = Arrays.asList(
        "user_type",
        "job_role_id",
        "department_id",
        "branch_id",
        "team_id",
        "designation",
        "sub_department_id",
        "user_function_id",
        "reporting_to_id"
    );

    /**
     * Column names for job filters; the same fixed-size rule as employeeFilterKeys applies.
     */
    public static List<String> jobFilterKeys = Arrays.asList(
        "branch_id",
        "department_id",
        "team_id",
        "designation",
        "shift_id"
    );

    /**
     * Order of the steps doWork runs, and the only names buildFieldMap accepts from the form; e.g.
     * "branch_id" gets pageNumber 3 because it sits at index 3 here.
     */
    public static final String[] filterFieldNames = {
        "EMPLOYEE_FORM",
        "job_role_id",
        "team_id",
        "branch_id",
        "shift_id"
    };

    @Override
    public Result doWork() {
        Data data    = getInputData();
        // Every later request is built against this host.
        String host  = data.getString("host");
        // Stays null on success; only the failure paths below set it.
        Result result = null;
        ApiDispatcher           dispatcher         = new ApiDispatcher();
        HashMap<String, Workspace> employerDetailsMap = new HashMap<>();
        // Copied into an ArrayList so it can be searched with indexOf and contains; the array
        // itself is left as it is.
        List<String>            employeeFieldsList = new ArrayList<>(Arrays.asList(filterFieldNames));
        PersistenceDatabase database       = PersistenceDatabase.getInstance(getApplicationContext());
        // Dispatch order with this list: the input request (parsed as the form), the job role list
        // request, api_code 1073 (parsed as teams), the branch list request, then api_code 1096
        // (parsed as shifts). shift_id is the last name, so after its step the loop ends.
        for (String requestKey : employeeFieldsList) {
            // The pending request is sent first; the matching case then stores its response
            // and prepares the next request, if any.
            if (data != null) {
                // data is null only after a case left the switch with break; then no request is
                // sent and this key's case parses the body already held. The checks below read the
                // fields the callbacks set, so dispatch must have called onSuccessResponse or
                // onErrorResponse before it returns.
                Result dispatchResult = dispatcher.dispatch(data, this);
                if (dispatchResult instanceof Result.Failure) {
                    ((Result.Failure) dispatchResult).getOutputData().getString("invalid_parameter");
                    // The dispatcher's own Failure is returned with its output data and no later
                    // step runs; rows already written by earlier steps stay stored.
                    result = dispatchResult;
                    break;
                } else {
                    // A null body means the last callback was onErrorResponse; an empty body is
                    // handled the same way.
                    boolean isError = successResponse == null || successResponse.isEmpty();
                    if (isError) {
                        result = buildErrorResult(errorResponse);
                        break;
                    }
                }
            }
            switch (requestKey) {
                case "EMPLOYEE_FORM":
                    // If the body parses to null, buildFieldMap returns an empty map and
                    // collectFlexiFieldOptions returns null.
                    EmployeeFormPayload employeeFormPayload = getCached(EmployeeFormPayload.class);
                    // Standard fields are keyed by column name, which is how the later cases find
                    // their field with employerDetailsMap.get(requestKey).
                    employerDetailsMap = buildFieldMap(employeeFormPayload, employeeFieldsList, null);
                    int pageNumber = employeeFieldsList.indexOf("confirmed");
                    // Also adds the flexi fields to employerDetailsMap, so it must run before the
                    // map's values are copied below. Their keys join column and id, e.g.
                    // "flexifield.x" with id 42 gives "flexifield.x42", so they never match a
                    // requestKey.
                    List<Preferences> optionsToInsert = collectFlexiFieldOptions(employeeFormPayload, employerDetailsMap, pageNumber, null);
                    ArrayList<Workspace> employerFields = new ArrayList<>(employerDetailsMap.values());
                    SyncDao settingsDao = database.settingsDao();
                    // Both deletes run before the inserts, so the stored fields and options are
                    // replaced by this form rather than merged with older ones.
                    settingsDao.deleteStale();
                    settingsDao.deleteAll();
                    settingsDao.insertEntries(employerFields);
                    // null means the form had no field groups.
                    // In that case no flexi options are stored, although their fields are.
                    if (optionsToInsert != null) {
                        settingsDao.insertRecords(optionsToInsert);
                    }
                    // The next iteration sends this request and parses its response as
                    // JobRolePayload.
                    data = ApiRequests.buildJobRoleListRequest(host);
                    continue;
                case "user_type":
                    // user_type options come from a string array numbered from 1.
                    saveOptionsFromArray(database, R.array.employee_type_list, 1, employerDetailsMap.get(requestKey));
                    data = ApiRequests.buildJobRoleListRequest(host);
                    continue;
                case "job_role_id":
                    // Each role becomes an option of type 2 whose cacheExpiry is the field's
                    // createdAt, which buildFieldMap sets to the form field's id; a missing field
                    // or payload stores an empty list.
                    JobRolePayload jobRolePayload = getCached(JobRolePayload.class);
                    Workspace jobRoleField = employerDetailsMap.get(requestKey);
                    ArrayList<Preferences> jobRolePreferences = new ArrayList<>();
                    if (jobRoleField != null && jobRolePayload != null) {
                        List<JobRole> jobRoles = jobRolePayload.jobRoles;
                        if (jobRoles != null && jobRoles.isEmpty() == false) {
                            for (JobRole jobRole : jobRolePayload.jobRoles) {
                                // Null entries in the server list are skipped rather than stored.
                                if (jobRole == null) continue;
                                addOption(jobRolePreferences, jobRole.getName(), jobRole.getId(), jobRoleField.createdAt, 2);
                            }
                        }
                    }
                    settingsDao = database.settingsDao();
                    settingsDao.insertRecords(jobRolePreferences);
                    HashMap<String, Object> jobRoleRequestParams = new HashMap<>();
                    jobRoleRequestParams.put("host", host);
                    // Next request; its response is parsed by the team_id step as TeamPayload.
                    jobRoleRequestParams.put("api_code", 1073);
                    data = new Data(jobRoleRequestParams);
                    Data.toByteArrayInternal(data);
                    continue;
                case "department_id":
                    // Same pattern as job_role_id, filling department options.
                    DepartmentPayload departmentPayload = getCached(DepartmentPayload.class);
                    Workspace departmentField = employerDetailsMap.get(requestKey);
                    ArrayList<Preferences> depDataToInsert = new ArrayList<>();
                    if (departmentField != null && departmentPayload != null) {
                        List<Offer.Department> departments = departmentPayload.departments;
                        if (departments != null && departments.isEmpty() == false) {
                            for (Offer.Department department : departmentPayload.departments) {
                                if (department == null) continue;
                                addOption(depDataToInsert, department.name, department.id, departmentField.createdAt, 2);
                            }
                        }
                    }
                    settingsDao = database.settingsDao();
                    settingsDao.insertRecords(depDataToInsert);
                    data = ApiRequests.buildBranchListRequest(host);
                    continue;
                case "branch_id":
                    // Branch ids go through Long.parseLong in addOption, so each must be a decimal
                    // number.
                    BranchListPayload branchListPayload = getCached(BranchListPayload.class);
                    Workspace branchNameField = employerDetailsMap.get(requestKey);
                    ArrayList<Preferences> branchDataToInsert = new ArrayList<>();
                    if (branchNameField != null && branchListPayload != null) {
                        List<Branch> branches = branchListPayload.branches;
                        if (branches != null && !branches.isEmpty()) {
                            for (Branch branch : branchListPayload.branches) {
                                if (branch == null) {
                                    continue;
                                }
                                addOption(branchDataToInsert, branch.name, branch.id, branchNameField.createdAt, 2);
                            }
                        }
                    }
                    settingsDao = database.settingsDao();
                    settingsDao.insertRecords(branchDataToInsert);
                    HashMap<String, Object> branchRequestParams = new HashMap<>();
                    branchRequestParams.put("host", host);
                    // Next request; its response is parsed by the shift_id step as ShiftsResponse.
                    branchRequestParams.put("api_code", 1096);
                    data = new Data(branchRequestParams);
                    Data.toByteArrayInternal(data);
                    continue;
                case "team_id":
                    // Team options; the body parsed here is the response to the api_code 1073
                    // request.
                    TeamPayload teamPayload = getCached(TeamPayload.class);
                    Workspace teamNameField = employerDetailsMap.get(requestKey);
                    ArrayList<Preferences> teamDataToInsert = new ArrayList<>();
                    if (teamNameField != null && teamPayload != null) {
                        List<Offer.Team> teams = teamPayload.teams;
                        if (teams != null && teams.isEmpty() == false) {
                            for (Offer.Team team : teamPayload.teams) {
                                if (team == null) continue;
                                addOption(teamDataToInsert, team.name, team.id, teamNameField.createdAt, 2);
                            }
                        }
                    }
                    settingsDao = database.settingsDao();
                    settingsDao.insertRecords(teamDataToInsert);
                    // The next iteration sends the branch list request.
                    data = ApiRequests.buildBranchListRequest(host);
                    continue;
                case "shift_id":
                    ShiftsResponse shiftsResponse = getCached(ShiftsResponse.class);
                    Workspace shiftField = employerDetailsMap.get(requestKey);
                    ArrayList<Preferences> shiftDataToInsert = new ArrayList<>();
                    // Unlike the other cases, the list checks are folded into one condition;
                    // shifts without an id are skipped because the id becomes the option value.
                    if (shiftField != null && shiftsResponse != null && shiftsResponse.getShifts() != null && !shiftsResponse.getShifts().isEmpty()) {
                        List<Shift> shifts = shiftsResponse.getShifts();
                        for (Shift shift : shifts) {
                            if (shift == null || shift.id == null) continue;
                            // The id is cut to int before it becomes the stored value, e.g. an id
                            // of 7 becomes "7" and is parsed back to 7 in addOption.
                            addOption(shiftDataToInsert, shift.value, String.valueOf(shift.id.intValue()), shiftField.createdAt, 2);
                        }
                    }
                    settingsDao = database.settingsDao();
                    settingsDao.insertRecords(shiftDataToInsert);
                    // Leaves the switch, so data is reset to null below.
                    break;
                case "status":
                    // status options come from a string array numbered from 1.
                    saveOptionsFromArray(database, R.array.employee_status_list, 1, employerDetailsMap.get(requestKey));
                    break;
                case "sub_department_id":
                    SubDepartmentPayload subDepartmentPayload = getCached(SubDepartmentPayload.class);
                    Workspace subDepartmentField = employerDetailsMap.get(requestKey);
                    ArrayList<Preferences> subDepDataToInsert = new ArrayList<>();
                    if (subDepartmentField != null && subDepartmentPayload != null) {
                        List<Offer.Department> subDepartments = subDepartmentPayload.subDepartments;
                        if (subDepartments != null && subDepartments.isEmpty() == false) {
                            for (Offer.Department department : subDepartmentPayload.subDepartments) {
                                // Deleted sub-departments are skipped as well as null entries.
                                if (department == null || department.deleted) continue;
                                addOption(subDepDataToInsert, department.name, department.id, subDepartmentField.createdAt, 2);
                            }
                        }
                    }
                    settingsDao = database.settingsDao();
                    settingsDao.insertRecords(subDepDataToInsert);
                    HashMap<String, Object> subDepartmentRequestParams = new HashMap<>();
                    subDepartmentRequestParams.put("host", host);
                    subDepartmentRequestParams.put("api_code", 1078);
                    data = new Data(subDepartmentRequestParams);
                    Data.toByteArrayInternal(data);
                    continue;
                case "user_function_id":
                    UserFunctionListPayload userFunctionListPayload = getCached(UserFunctionListPayload.class);
                    Workspace userFunctionField = employerDetailsMap.get(requestKey);
                    ArrayList<Preferences> userFunctionDataToInsert = new ArrayList<>();
                    if (userFunctionField != null && userFunctionListPayload != null) {
                        List<UserFunctionListPayload.UserFunction> userFunctions = userFunctionListPayload.userFunctions;
                        if (userFunctions != null && userFunctions.isEmpty() == false) {
                            for (UserFunctionListPayload.UserFunction userFunction : userFunctionListPayload.userFunctions) {
                                // Deleted user functions are skipped; the numeric id is turned
                                // into a string only to be parsed back in addOption.
                                if (userFunction == null || userFunction.deleted) continue;
                                addOption(userFunctionDataToInsert, userFunction.value, String.valueOf(userFunction.id), userFunctionField.createdAt, 2);
                            }
                        }
                    }
                    settingsDao = database.settingsDao();
                    settingsDao.insertRecords(userFunctionDataToInsert);
                    HashMap<String, Object> userFunctionRequestParams = new HashMap<>();
                    userFunctionRequestParams.put("host", host);
                    userFunctionRequestParams.put("api_code", 1080);
                    data = new Data(userFunctionRequestParams);
                    Data.toByteArrayInternal(data);
                    continue;
                case "hr_incharge_id":
                    // No options are stored for this field.
                    break;
                case "gender":
                    // Gender and marital status use paired label and value arrays instead of
                    // numbering from a start value.
                    saveGenderOptions(database, employerDetailsMap.get(requestKey));
                    break;
                case "blood_group":
                    saveOptionsFromArray(database, R.array.blood_group_label, 1, employerDetailsMap.get(requestKey));
                    break;
                case "marital_status":
                    saveMaritalStatusOptions(database, employerDetailsMap.get(requestKey));
                    break;
                case "eeo_ethnicity":
                    saveOptionsFromArray(database, R.array.eeo_Ethnicity_label, 1, employerDetailsMap.get(requestKey));
                    break;
                case "eeo_job_category":
                    saveOptionsFromArray(database, R.array.job_category_label, 1, employerDetailsMap.get(requestKey));
                    break;
                case "confirmed":
                    // Numbering starts at 0 here, unlike the other array-based fields, which start
                    // at 1.
                    saveOptionsFromArray(database, R.array.boolean_field_label, 0, employerDetailsMap.get(requestKey));
                    HashMap<String, Object> confirmedRequestParams = new HashMap<>();
                    confirmedRequestParams.put("host", host);
                    confirmedRequestParams.put("api_code", 1079);
                    data = new Data(confirmedRequestParams);
                    Data.toByteArrayInternal(data);
                    continue;
                case "cost_center_id":
                    CostCenterListPayload costCenterListPayload = getCached(CostCenterListPayload.class);
                    Workspace costCenterField = employerDetailsMap.get(requestKey);
                    // Unlike the other cases, a missing field stores nothing at all rather than an
                    // empty list.
                    if (costCenterField == null) break;
                    ArrayList<Preferences> costCenterDataToInsert = new ArrayList<>();
                    if (costCenterListPayload != null) {
                        List<CostCenterListPayload.CostCenter> costCenters = costCenterListPayload.costCenters;
                        if (costCenters != null && costCenters.isEmpty() == false) {
                            for (CostCenterListPayload.CostCenter costCenter : costCenterListPayload.costCenters) {
                                // Deleted cost centers are skipped as well as null entries.
                                if (costCenter == null || costCenter.deleted) continue;
                                addOption(costCenterDataToInsert, costCenter.value, String.valueOf(costCenter.id), costCenterField.createdAt, 2);
                            }
                        }
                    }
                    settingsDao = database.settingsDao();
                    settingsDao.insertRecords(costCenterDataToInsert);
                    break;
            }

            // Reached only when a case broke out of the switch; clearing data makes the next
            // iteration skip the dispatch and parse the body already held.
            data = null;
        }
        // A failure from any step wins; otherwise every step has run and the work reports success
        // with no output data.
        if (result != null) {
            return result;
        }
        return new Result.Success();
    }

    /**
     * Parses the latest success body into the given type with JsonUtils.fromJsonHandlingAuth. The
     * body is parsed again on each call, so it must be read before the next dispatch replaces it.
     */
    public final <T> T getCached(Class<T> clazz) {
        return JsonUtils.fromJsonHandlingAuth(this.successResponse, clazz, (byte) 0, getApplicationContext());
    }

    /**
     * Builds one option per entry of a string array, numbering values upward from startingValue,
     * e.g. three entries with startingValue 1 get values 1, 2 and 3. cacheExpiry links the options
     * to their field, and page becomes the option type.
     */
    public final List<Preferences> createOptionsFromArray(
        int stringArrayId,
        int startingValue,
        long cacheExpiry,
        int page
    ) {
        String[] entries = getApplicationContext().getResources().getStringArray(stringArrayId);
        List<Preferences> pageRecords = new ArrayList<>(entries.length);

        for (String entry : entries) {
            addOption(pageRecords, entry, String.valueOf(startingValue++), cacheExpiry, page);
        }
        return pageRecords;
    }

    /**
     * Pairs gender labels and values by index; if the two arrays differ in length, an empty list
     * is inserted. A null field stores nothing. Each value must be a decimal number because
     * addOption parses it as a long.
     */
    public final void saveGenderOptions(PersistenceDatabase persistence, Workspace field) {
        if (field == null) {
            return;
        }
        long cacheTime  = field.createdAt;
        String [] genderList = getApplicationContext().getResources().getStringArray(R.array.gender_type_label);
        String [] genderValues = getApplicationContext().getResources().getStringArray(R.array.gender_type_values);
        List<Preferences> records = new ArrayList<>();
        if (genderList.length == genderValues.length) {
            for (int i = 0; i < genderList.length; i++) {
                addOption(records, genderList[i], String.valueOf(genderValues[i]), cacheTime, 2);
            }
        }
        SyncDao preferencesDao = persistence.settingsDao();
        preferencesDao.insertRecords(records);
    }

    /**
     * Same pairing as saveGenderOptions, for marital status labels and values.
     */
    public final void saveMaritalStatusOptions(PersistenceDatabase persistence, Workspace field) {
        if (field == null) {
            return;
        }
        long cacheTime  = field.createdAt;
        String [] maritalStatusList = getApplicationContext().getResources().getStringArray(R.array.marital_status_label);
        String [] maritalStatusValues = getApplicationContext().getResources().getStringArray(R.array.marital_status_values);
        List<Preferences> records = new ArrayList<>();
        if (maritalStatusList.length == maritalStatusValues.length) {
            for (int i = 0; i < maritalStatusList.length; i++) {
                addOption(records, maritalStatusList[i], String.valueOf(maritalStatusValues[i]), cacheTime, 2);
            }
        }
        SyncDao preferencesDao = persistence.settingsDao();
        preferencesDao.insertRecords(records);
    }

    /**
     * Stores numbered options of type 2 for a field, linked through the field's createdAt; does
     * nothing when the field is null.
     */
    public final void saveOptionsFromArray(PersistenceDatabase persistence, int stringArrayId, int startingValue, Workspace field) {
        if (field == null) {
            return;
        }
        long cacheTime = field.createdAt;
        List<Preferences> teamDataToInsert = createOptionsFromArray(stringArrayId, startingValue, cacheTime, 2);
        SyncDao preferencesDao = persistence.settingsDao();
        preferencesDao.insertRecords(teamDataToInsert);
    }

    /**
     * Turns the form's custom fields into Workspace entries added to allFieldsObjectsList and
     * returns their options. Returns null when the form or its group list is missing, and an empty
     * list when no field qualifies. When moduleGroupName is not null, only the group whose id has
     * that string value is scanned.
     */
    public final List<Preferences> collectFlexiFieldOptions(EmployeeFormPayload employeeFormData, HashMap<String, Workspace> allFieldsObjectsList, int pageNumber, String moduleGroupName) {
        if (employeeFormData == null || employeeFormData.employeeForm == null || employeeFormData.employeeForm.fieldGroups == null) {
            return null;
        }
        List<FieldGroup> fieldGroupsList = employeeFormData.employeeForm.fieldGroups;
        List<Preferences> optionsToInsert = new ArrayList<>();
        for (FieldGroup fieldGroup : fieldGroupsList) {
            // Null, deleted and empty groups add nothing.
            if (fieldGroup == null || fieldGroup.childFields == null || fieldGroup.childFields.isEmpty() || fieldGroup.deleted) {
                continue;
            }
            if (moduleGroupName != null && !moduleGroupName.equals(String.valueOf(fieldGroup.id))) {
                continue;
            }
            List<ChildField> childFieldsList = fieldGroup.childFields;
            for (ChildField fieldData : childFieldsList) {
                // Default fields are skipped; only custom fields become flexi entries.
                if (fieldData == null || fieldData.isDefaultField) continue;
                // Field types 2, 12 and 26 are treated as picklists and type 5 as a boolean; every
                // other type and any deleted field are skipped.
                boolean isPicklist = fieldData.fieldType == 2 || fieldData.fieldType == 12 || fieldData.fieldType == 26;
                boolean isSupportedField = isPicklist || fieldData.fieldType == 5;
                if (!isSupportedField || fieldData.deleted) continue;
                boolean isBooleanField = fieldData.fieldType == 5;
                // The view type is stored in memberCount: 4 for a boolean field, 2 for a picklist.
                int viewType = isBooleanField ? 4 : 2;
                // The field id doubles as createdAt, which every option of this field carries as
                // cacheExpiry.
                long fieldCreationTime = fieldData.id;
                String fieldName = fieldData.label;
                String fieldKey = "flexifield." + fieldData.columnName;
                Workspace customFieldSettings = new Workspace();
                customFieldSettings.memberCount = viewType;
                customFieldSettings.workspaceName = fieldName;
                customFieldSettings.workspaceCode = fieldKey;
                customFieldSettings.pageNumber = pageNumber;
                customFieldSettings.active = false;
                customFieldSettings.createdAt = fieldCreationTime;
                customFieldSettings.filterKey = fieldKey;
                allFieldsObjectsList.put(customFieldSettings.workspaceCode + customFieldSettings.createdAt, customFieldSettings);
                if (isBooleanField) {
                    // Boolean fields get numbered options from boolean_field_label starting at 0,
                    // with option type 4 to match their view type.
                    optionsToInsert.addAll(createOptionsFromArray(R.array.boolean_field_label, 0, customFieldSettings.createdAt, 4));
                    continue;
                }
                if (!isPicklist) continue;
                List<FieldGroup.PickList> picklistOptions = fieldData.picklistValues;
                if (picklistOptions != null && !picklistOptions.isEmpty()) {
                    for (FieldGroup.PickList pickList : fieldData.picklistValues) {
                        // Each picklist entry becomes an option with its id as the value and its
                        // text as the label.
                        addOption(optionsToInsert, pickList.value, String.valueOf(pickList.id), customFieldSettings.createdAt, 2);
                    }
                } else {
                    // A picklist with no values adds no options. Its entry in the map stays.
                    continue;
                }
            }
        }
        return optionsToInsert;
    }

    /**
     * Builds a Workspace entry for each non-deleted form field whose name is in
     * employeeFieldsList, keyed by that name. Returns an empty map when the form is null or
     * deleted or has no groups. If two groups hold a field with the same name, the later one
     * replaces the earlier one in the map.
     */
    public final HashMap<String, Workspace> buildFieldMap(EmployeeFormPayload employeeFormData, List<String> employeeFieldsList, String moduleGroupName) {

        String columnName;
        String filterKey;
        HashMap<String, Workspace> requestList = new HashMap<>();
        if (employeeFormData == null || employeeFormData.employeeForm == null || employeeFormData.employeeForm.deleted) {
            return requestList;
        }
        List<FieldGroup> fieldGroupsList = employeeFormData.employeeForm.fieldGroups;
        if (fieldGroupsList == null || fieldGroupsList.isEmpty()) {
            return requestList;
        }
        for (FieldGroup fieldGroup : employeeFormData.employeeForm.fieldGroups) {
            if (fieldGroup == null || fieldGroup.deleted) continue;
            if (moduleGroupName != null && !moduleGroupName.equals(String.valueOf(fieldGroup.id))) continue;
            List<ChildField> childFieldsList = fieldGroup.childFields;
            if (childFieldsList == null) {
                continue;
            }
            for (ChildField fieldData : childFieldsList) {
                if (fieldData == null || fieldData.deleted) continue;
                columnName = fieldData.name;
                if (!employeeFieldsList.contains(columnName)) continue;
                Workspace settings = new Workspace();
                // memberCount holds the view type: 3 for manager pickers, 1 for designation and 2
                // for the rest; only types 3 and 1 get a hint text in sortKey.
                if (columnName.equals("reporting_to_id") || columnName.equals("hr_incharge_id")) {
                    settings.memberCount = 3;
                    settings.sortKey = getApplicationContext().getString(R.string.search_managers_hint);
                } else if (columnName.equals("designation")) {
                    settings.memberCount = 1;
                    settings.sortKey = getApplicationContext().getString(R.string.job_title_hint);
                } else {
                    settings.memberCount = 2;
                }
                // filterKey is the query path; personal, job and additional detail fields get a
                // prefix such as user_personal_details, status becomes record_status, and other
                // names are used as they are.
                switch (columnName) {
                    case "blood_group":
                        filterKey = "user_personal_details.blood_group";
                        break;
                    case "gender":
                        filterKey = "user_personal_details.gender";
                        break;
                    case "status":
                        filterKey = "record_status";
                        break;
                    case "shift_id":
                        filterKey = "user_job_details.shift_id";
                        break;
                    case "marital_status":
                        filterKey = "user_personal_details.marital_status";
                        break;
                    case "eeo_ethnicity":
                        filterKey = "user_additional_details.eeo_ethnicity";
                        break;
                    case "eeo_job_category":
                        filterKey = "user_additional_details.eeo_job_category";
                        break;
                    default:
                        filterKey = columnName;
                        break;
                }

                settings.workspaceName   = fieldData.label;
                String fieldKey    = columnName;
                settings.workspaceCode   = fieldKey;
                // Position in employeeFieldsList, e.g. 3 for "branch_id" with filterFieldNames;
                // the name was checked to be present, so it is never -1 here.
                settings.pageNumber = employeeFieldsList.indexOf(columnName);
                settings.active = false;
                settings.createdAt = fieldData.id;
                settings.filterKey = filterKey;
                // Bit 0 of totalPages marks a default field; the other bits keep whatever value a
                // new Workspace starts with.
                if (fieldData.isDefaultField) {
                    settings.totalPages = settings.totalPages | 1;
                } else {
                    settings.totalPages = settings.totalPages & ~1;
                }
                requestList.put(fieldKey, settings);
            }
        }
        return requestList;
    }

    public final void addOption(List<Preferences> optionsList, String optionLabel, String optionValue, long cacheTime,
                             int optionType) {
        Preferences option = new Preferences();
        // The option type is stored in pageSize, e.g. 2 for list options and 4 for boolean ones.
        option.pageSize = optionType;
        option.theme = optionLabel;
        // Long.parseLong throws NumberFormatException for null, empty or non-numeric values, and
        // that exception propagates out of doWork.
        option.lastSyncTime = Long.parseLong(optionValue);
        option.enabled = false;
        option.retryCount = 0;
        // cacheExpiry holds the owning field's createdAt, which links each option to its field.
        option.cacheExpiry = cacheTime;
        optionsList.add(option);
    }

    @Override
    public void onSuccessResponse(String response) {
        // Each callback clears the other field, so after any dispatch only the latest outcome is
        // held.
        successResponse = response;
        errorResponse = null;
    }

    @Override
    public void onErrorResponse(String response) {
        errorResponse = response;
        successResponse = null;
    }

    /**
     * Wraps the error body under the key "error" in a Failure, which doWork returns at once,
     * ending the chain.
     */
    public final Result buildErrorResult(String errorResponse) {
        HashMap<String, String> errorMap = new HashMap<>();
        errorMap.put("error", errorResponse);
        Data errorData = new Data(errorMap);
        Data.toByteArrayInternal(errorData);
        return new Result.Failure(errorData);
    }
}
