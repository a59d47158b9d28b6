/*
 * Turns a user's profile into display strings for profile field rows. When it is given a map, it
 * also records a UIFieldInfo for each field, holding the text, the ChildField's metadata, and the
 * attribute path and field name the value came from. getFieldDisplayValue is the entry point.
 * Default fields are resolved by name through one large switch that reads typed sub-objects of
 * User. Custom fields are read from the customFieldAttributes map and formatted by their numeric
 * field type. Smaller static helpers build multi-line addresses, map coded values to string-array
 * labels and unwrap Gson LinkedTreeMap entries, and the caller's map is shared mutable state that
 * several cases adjust after writing.
 */
package app.hris.customfields;

import android.content.Context;

import com.ralrolor.evvelin.R;
import com.ralrolor.evvelin.hris.model.UIFieldInfo;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.internal.LinkedTreeMap;

import evvelin.libraries.common.business.data.model.common.ChildField;
import evvelin.libraries.common.business.data.model.common.FieldGroup;
import evvelin.libraries.common.business.data.model.common.L2UserInfo;
import evvelin.libraries.common.business.data.model.common.User;
import evvelin.libraries.common.business.data.model.hris.PhoneNumber;
import evvelin.libraries.common.business.data.model.hris.UserTeam;
import evvelin.libraries.common.business.data.model.recruit.Offer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import app.interview.DateFormatUtils;
import app.utils.ViewBindings;
import resources.ResourceUtils;

/**
 * Every member shown is static, so the helpers are called on the class and need no instance or
 * prior setup.
 */
public abstract class UserFieldFormatter extends CustomFieldSection {
    // Appends a line break to target when source already has content.
    public static void appendLineBreak(StringBuilder source, StringBuilder target) {
        // Callers here pass the same builder as source and target, so items are separated without
        // a leading newline: appending "A" and then "B" this way gives "A\nB".
        if (source.length() > 0) {
            target.append("\n");
        }
    }

    /**
     * Maps gender codes 1, 2 and 4 to the first, second and third entries of gender_type_label.
     * Codes 0 and 3, and any other unlisted code, show "-". The array needs at least three
     * entries, or code 4 throws ArrayIndexOutOfBoundsException.
     */
    public static String getGenderLabel(Context context, int gender) {
        String[] dataArray = context.getResources().getStringArray(R.array.gender_type_label);
        // Fallback kept for every code the chain below does not list.
        String label = "-";

        if (gender == 1) {
            label = dataArray[0];
        } else if (gender == 2) {
            label = dataArray[1];
        } else if (gender == 4) {
            label = dataArray[2];
        }
        return label;
    }

    /**
     * Joins the non-blank street, city, state, countryCode and zipCode of personalDetail in that
     * fixed order, skipping blank parts. Each part after the first is preceded by a comma and a
     * newline. Example: street "1 Main", blank city, state "CA" and zip "90001" give "1
     * Main,\nCA,\n90001". personalDetail must be non-null; both callers in this file check that
     * first.
     */
    public static StringBuilder buildAddress(User user) {
        StringBuilder personalAddress = new StringBuilder();
        if (isNotBlank(user.personalDetail.street))
            personalAddress.append(user.personalDetail.street);
        if (isNotBlank(user.personalDetail.city)) {
            // The comma is appended before the newline so it ends the previous line rather than
            // starting the next one; the length check keeps a first part such as city from getting
            // a leading comma.
            if (personalAddress.length() > 0)
                personalAddress.append(",");
            // Same builder as source and target, so the newline is added only when an earlier part
            // exists.
            appendLineBreak(personalAddress, personalAddress);
            personalAddress.append(user.personalDetail.city);
        }
        if (isNotBlank(user.personalDetail.state)) {
            if (personalAddress.length() > 0)
                personalAddress.append(",");
            appendLineBreak(personalAddress, personalAddress);
            personalAddress.append(user.personalDetail.state);
        }
        if (isNotBlank(user.personalDetail.countryCode)) {
            if (personalAddress.length() > 0)
                personalAddress.append(",");
            appendLineBreak(personalAddress, personalAddress);
            personalAddress.append(user.personalDetail.countryCode);
        }
        if (isNotBlank(user.personalDetail.zipCode)) {
            if (personalAddress.length() > 0)
                personalAddress.append(",");
            appendLineBreak(personalAddress, personalAddress);
            personalAddress.append(user.personalDetail.zipCode);
        }
        return personalAddress;
    }

    /**
     * additionalPersonalDetail must be a LinkedTreeMap or null, which gives "-". Picklist-style entries are nested
     * maps whose label is under "value". Plain entries are shown directly.
     */
    public static String getAdditionalPersonalDetailValue(User user, String key) {
        // A null field simply casts to null and returns "-", but a non-null value of any type
        // other than LinkedTreeMap throws ClassCastException here.
        LinkedTreeMap additionalPersonalDetail = (LinkedTreeMap) user.additionalPersonalDetail;
        if (additionalPersonalDetail == null) {
            return "-";
        }
        Object selectedObj = additionalPersonalDetail.get(key);
        // Picklist-style entries look like {id: ..., value: "Dr"}, and only the nested "value" is
        // shown, so that entry displays "Dr"; plain strings or numbers fall through to the last
        // line.
        if (selectedObj instanceof LinkedTreeMap) {
            LinkedTreeMap selectedMap = (LinkedTreeMap) additionalPersonalDetail.get(key);
            if (selectedMap == null) {
                return "_";
            }
            return toDisplayString(selectedMap.get("value"));
        }
        return toDisplayString(selectedObj);
    }

    /**
     * Builds a UIFieldInfo from the display text plus the ChildField's label, type, required flag
     * and picklist values, with the given attribute path and field name, and stores it keyed by
     * the ChildField. Any earlier entry for the same field is replaced, so the last call wins. A
     * null map makes this a no-op, which lets callers that only need text skip the metadata
     * entirely.
     */
    public static void putUIFieldInfo(ChildField childField, HashMap<ChildField, UIFieldInfo> fieldInfoHashMap, String displayText, String attributeName, String fieldName) {
        if (fieldInfoHashMap == null) {
            return;
        }

        UIFieldInfo fieldInfo;

        // "-" is a display placeholder only. Converting it to null means the stored text is null
        // whenever the field has no value, while the caller still returns "-" for display. An
        // empty string is not converted and is stored as is.
        if (displayText == null || displayText.equals("-")) {
            displayText = null;
        }

        // A field counts as editable whenever editableBy is non-null, whatever it holds; the
        // status and official_email cases override this afterwards with setEditable(false).
        fieldInfo = new UIFieldInfo(
                displayText,
                childField.label,
                childField.fieldType,
                childField.required,
                childField.editableBy == null ? false : true,
                childField.picklistValues,
                attributeName,
                fieldName,
                childField);

        fieldInfoHashMap.put(childField, fieldInfo);
    }

    /**
     * Returns the text to show for one field and, as a side effect, records its UIFieldInfo when
     * fieldInfoHashMap is non-null. A null user or context returns null and records nothing.
     * Default fields are resolved by name from User's typed sub-objects and never return null or
     * an empty string, because missing data becomes "-". All other fields are read from
     * customFieldAttributes by childField.name and formatted by fieldType, with a final orDash
     * pass.
     */
    public static String getFieldDisplayValue(ChildField childField, User userDetails, Context context, HashMap<ChildField, UIFieldInfo> fieldInfoHashMap) {
        if (userDetails == null) {
            return null;
        }

        if (context == null) {
            return null;
        }

        String selectedValue;
        boolean isDefaultField = childField.isDefaultField;

        if (isDefaultField) {
            // Each case computes selectedValue and records it under the attribute path of the
            // object it came from, such as "user" or "user.personal_detail", and a field name. The
            // field name is usually the case label but not always; personal_email, for example,
            // records "email". A null sub-object yields "-" before any of its fields is read,
            // which avoids a NullPointerException.
            switch (childField.name) {
                case "status":
                    int status = userDetails.status;
                    // Status codes index employee_status_label from 1, so status 3 shows the third
                    // label. Zero, negative codes and codes beyond the array length all show "-".
                    if (status == 0) {
                        selectedValue = "-";
                    } else {
                        String[] dataArray = ResourceUtils.getStringArray(context, R.array.employee_status_label, "context.resources.getStringArray(label)");
                        int index = status - 1;
                        if (index >= 0 && index < dataArray.length)
                            selectedValue = dataArray[index];
                        else
                            selectedValue = "-";
                    }
                    putUIFieldInfo(childField, fieldInfoHashMap, selectedValue, "user", "status");
                    // The status row is recorded first and then forced read-only regardless of
                    // editableBy. The lookup repeats the null-map check because putUIFieldInfo
                    // silently skips a null map and stores nothing.
                    if (fieldInfoHashMap != null) {
                        UIFieldInfo uiFieldInfo = fieldInfoHashMap.get(childField);
                        if (uiFieldInfo != null)
                            uiFieldInfo.setEditable(false);
                    }
                    break;
                case "branch_id":
                    // Relations such as branch, department, level and team are objects, and only
                    // their name is shown; the null test on the relation must come first because
                    // reading name on a null relation would throw.
                    selectedValue = userDetails.branch == null ? "-" : orDash(userDetails.branch.name);
                    putUIFieldInfo(childField, fieldInfoHashMap, selectedValue, "user", "branch_id");
                    break;
                case "sub_department_id":
                    selectedValue = userDetails.subDepartment == null ? "-" : userDetails.subDepartment.name;
                    putUIFieldInfo(childField, fieldInfoHashMap, selectedValue, "user", "sub_department_id");
                    break;
                case "department_id":
                    selectedValue = userDetails.department == null ? "-" : orDash(userDetails.department.name);
                    putUIFieldInfo(childField, fieldInfoHashMap, selectedValue, "user", "department_id");
                    break;
                case "job_role_id":
                    selectedValue = userDetails.jobRole == null ? "-" : orDash(userDetails.jobRole.getName());
                    putUIFieldInfo(childField, fieldInfoHashMap, selectedValue, "user", "job_role_id");
                    break;
                case "level_id":
                    selectedValue = userDetails.level == null ? "-" : orDash(userDetails.level.name);
                    putUIFieldInfo(childField, fieldInfoHashMap, selectedValue, "user", "level_id");
                    break;
                case "team_id":
                    selectedValue = userDetails.team == null ? "-" : orDash(userDetails.team.name);
                    putUIFieldInfo(childField, fieldInfoHashMap, selectedValue, "user", "team_id");
                    break;
                case "user_type":
                    // userType is a boxed number and uses the same 1-based lookup as status, this
                    // time into employee_type_list, so userType 2 shows the second entry.
                    if (userDetails.userType.intValue() == 0) {
                        selectedValue = "-";
                    } else {
                        String[] dataArray = ResourceUtils.getStringArray(context, R.array.employee_type_list, "context.resources.getStringArray(label)");
                        int index = userDetails.userType.intValue() - 1;
                        if (index >= 0 && index < dataArray.length)
                            selectedValue = dataArray[index];
                        else
                            selectedValue = "-";
                    }
                    putUIFieldInfo(childField, fieldInfoHashMap, selectedValue, "user", "user_type");
                    break;
                // Both spellings read the same cost_centers map and record the single field name
                // cost_center_id, so either label yields an identical UIFieldInfo.
                case "cost_center":
                case "cost_center_id":
                    // cost_centers is treated as a Gson map; both a missing map and a missing
                    // "value" key show "-".
                    selectedValue = (userDetails.cost_centers == null || ((LinkedTreeMap) userDetails.cost_centers).get("value") == null) ? "-" : toDisplayString(((LinkedTreeMap) userDetails.cost_centers).get("value"));
                    putUIFieldInfo(childField, fieldInfoHashMap, selectedValue, "user", "cost_center_id");
                    break;
                case "reporting_to_id":
                    selectedValue = userDetails.reportingTo == null ? "-" : orDash(userDetails.reportingTo.name);
                    putUIFieldInfo(childField, fieldInfoHashMap, selectedValue, "user", "reporting_to_id");
                    break;
                case "hr_incharge_id":
                    // shows - when no user is selected as HR in charge
                    selectedValue = userDetails.hrIncharge == null ? "-" : orDash(userDetails.hrIncharge.name);
                    putUIFieldInfo(childField, fieldInfoHashMap, selectedValue, "user", "hr_incharge_id");
                    break;
                case "joining_date":
                    // formatDate receives the raw joining date; any empty result is turned into
                    // "-" by the check after the switch.
                    selectedValue = formatDate(userDetails.joiningDate);
                    putUIFieldInfo(childField, fieldInfoHashMap, selectedValue, "user", "joining_date");
                    break;
                case "official_email":
                    selectedValue = orDash(userDetails.email);
                    putUIFieldInfo(childField, fieldInfoHashMap, selectedValue, "user", "official_email");
                    // Like status, official_email is recorded and then forced read-only.
                    if (fieldInfoHashMap != null) {
                        UIFieldInfo uiFieldInfo = fieldInfoHashMap.get(childField);
                        if (uiFieldInfo != null)
                            uiFieldInfo.setEditable(false);
                    }
                    break;
                case "designation":
                    selectedValue = orDash(userDetails.designation);
                    putUIFieldInfo(childField, fieldInfoHashMap, selectedValue, "user", "designation");
                    break;
                case "user_l2_hr_managers":
                    List<User> l2HRManagersList = userDetails.l2HRManagers;
                    List<L2UserInfo> l2HRManagerInfo = userDetails.l2HRManagerInfo;
                    // filterByL2Manager narrows the manager list using the info list before
                    // joinUserNames joins the names. An empty join reaches "-" only through the
                    // empty-string check after the switch.
                    selectedValue = UserFilters.Companion.joinUserNames(
                            UserFilters.Companion.filterByL2Manager(l2HRManagersList, l2HRManagerInfo)).toString();
                    putUIFieldInfo(childField, fieldInfoHashMap, selectedValue, "user", "user_l2_hr_managers");
                    break;
                case "user_l2_managers":
                    List<User> l2ManagersList = userDetails.l2Managers;
                    List<L2UserInfo> l2ManagerInfo = userDetails.l2ManagerInfo;
                    // Same filter-then-join path as the HR managers case, using the plain L2
                    // manager lists.
                    selectedValue = UserFilters.Companion.joinUserNames(
                            UserFilters.Companion.filterByL2Manager(l2ManagersList, l2ManagerInfo)).toString();
                    putUIFieldInfo(childField, fieldInfoHashMap, selectedValue, "user", "user_l2_managers");
                    break;
                case "employee_id":
                    selectedValue = orDash(userDetails.employeeId);
                    putUIFieldInfo(childField, fieldInfoHashMap, selectedValue, "user", "employee_id");
                    break;
                case "first_name":
                    selectedValue = orDash(userDetails.firstName);
                    putUIFieldInfo(childField, fieldInfoHashMap, selectedValue, "user", "first_name");
                    break;
                case "middle_name":
                    selectedValue = orDash(userDetails.middleName);
                    putUIFieldInfo(childField, fieldInfoHashMap, selectedValue, "user", "middle_name");
                    break;
                case "last_name":
                    selectedValue = orDash(userDetails.lastName);
                    putUIFieldInfo(childField, fieldInfoHashMap, selectedValue, "user", "last_name");
                    break;
                case "nick_name":
                    selectedValue = userDetails.personalDetail == null ? "-" : orDash(userDetails.personalDetail.nickName);
                    putUIFieldInfo(childField, fieldInfoHashMap, selectedValue, "user.personal_detail", "nick_name");
                    break;
                case "user_languages":
                    selectedValue = "-";
                    ArrayList<String> languageIds = new ArrayList<>();
                    // Language entries are Gson maps. Only entries whose "deleted" flag is a
                    // Boolean false are listed, so a missing or non-Boolean flag drops the entry.
                    // A null or empty languages list leaves "-" and an empty id list.
                    if (userDetails.languages != null && userDetails.languages.size() != 0) {
                        StringBuilder languageList = new StringBuilder();
                        //noinspection rawtypes
                        List<LinkedTreeMap> flattenedModel = (List<LinkedTreeMap>) (List) userDetails.languages;
                        for (LinkedTreeMap userLanguage : flattenedModel) {
                            Object deleted = userLanguage.get("deleted");
                            if (deleted instanceof Boolean && !((Boolean) deleted)) {
                                Object languageIdObject = userLanguage.get("language_id");
                                if (languageIdObject != null) {
                                    String languageName = null;
                                    List<Object> allLanguages = userDetails.allLanguages;
                                    if (allLanguages != null) {
                                        for (Object languageObj : allLanguages) {
                                            //noinspection rawtypes
                                            LinkedTreeMap languageMap = (LinkedTreeMap) languageObj;
                                            Object id = languageMap.get("id");
                                            // Gson parses JSON numbers as Double, so only Double
                                            // ids are compared, and they are compared by string
                                            // form: id 3.0 matches language_id 3.0, giving the
                                            // text "3.0" on both sides.
                                            if (id instanceof Double) {
                                                if (id.toString().equals(languageIdObject.toString())) {
                                                    languageName = (String) languageMap.get("name");
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                    // skip languages that are not in allLanguages
                                    if (languageName == null)
                                        continue;
                                    String languageId = languageIdObject.toString();
                                    // Gson stores "3" as the Double 3.0, so the string "3.0" is
                                    // parsed and cast to long to give "3", the form kept in the
                                    // selection ids.
                                    languageId = String.valueOf((long) Double.parseDouble(languageId));

                                    languageIds.add(languageId);
                                    appendLineBreak(languageList, languageList);
                                    languageList.append(languageName);
                                }
                            }
                        }
                        // If every entry was skipped this is an empty string, which the check
                        // after the switch turns into "-"; the UIFieldInfo stores the empty
                        // string.
                        selectedValue = languageList.toString();
                    }
                    putUIFieldInfo(childField, fieldInfoHashMap, selectedValue, "user", "user_languages");
                    // The collected ids are attached after recording so the UIFieldInfo carries
                    // the selected language ids. containsKey confirms that putUIFieldInfo actually
                    // stored an entry.
                    if (fieldInfoHashMap != null && fieldInfoHashMap.containsKey(childField)) {
                        UIFieldInfo uiFieldInfo = fieldInfoHashMap.get(childField);
                        uiFieldInfo.setArraySelectionId(languageIds);
                    }
                    break;
                case "user_teams":
                    selectedValue = "-";
                    ArrayList<String> teamIds = new ArrayList<>();
                    // Both lists are needed. userTeams supplies the ids of the user's non-deleted
                    // memberships, and teams supplies the names. If either list is null the field
                    // shows "-" and the selection ids stay empty.
                    if (userDetails.userTeams != null && userDetails.teams != null) {
                        List<Object> userTeamIds = new ArrayList<>();
                        for (UserTeam userTeam : userDetails.userTeams) {
                            if (userTeam != null && !userTeam.deleted) {
                                userTeamIds.add(userTeam.teamId);
                            }
                        }
                        List<Offer.Team> activeTeams = new ArrayList<>();
                        for (Offer.Team team : userDetails.teams) {
                            if (team != null && !team.deleted) {
                                String teamId = team.id;
                                // A team is shown only when it is not deleted and its string id,
                                // parsed with Long.parseLong, is among the membership ids. Team
                                // ids must be numeric strings, or parseLong throws
                                // NumberFormatException.
                                if (teamId != null && userTeamIds.contains(Long.parseLong(teamId))) {
                                    activeTeams.add(team);
                                }
                            }
                        }
                        StringBuilder teamNames = new StringBuilder();
                        // Names are newline-separated in the order of teams, and teamIds collects
                        // the matching ids in the same order; with no match, selectedValue keeps
                        // "-".
                        for (Offer.Team team : activeTeams) {
                            if (teamNames.length() > 0)
                                teamNames.append("\n");
                            teamNames.append(team.name);
                            teamIds.add(team.id);
                        }
                        if (teamNames.length() != 0)
                            selectedValue = teamNames.toString();
                    }
                    putUIFieldInfo(childField, fieldInfoHashMap, selectedValue, "user", "user_teams");
                    if (fieldInfoHashMap != null && fieldInfoHashMap.containsKey(childField)) {
                        fieldInfoHashMap.get(childField).setArraySelectionId(teamIds);
                    }
                    break;
                case "gender":
                    // A gender of 0 or a missing personalDetail shows "-"; every other code goes
                    // through getGenderLabel, which also returns "-" for codes it does not list.
                    selectedValue = (userDetails.personalDetail == null || userDetails.personalDetail.gender == 0) ? "-" : getGenderLabel(context, userDetails.personalDetail.gender);
                    putUIFieldInfo(childField, fieldInfoHashMap, selectedValue, "user.personal_detail", "gender");
                    break;
                case "date_of_birth":
                    // Only the missing personalDetail is special-cased here; formatDate decides
                    // the text for a null date.
                    selectedValue = userDetails.personalDetail == null ? "-" : formatDate(userDetails.personalDetail.dateOfBirth);
                    putUIFieldInfo(childField, fieldInfoHashMap, selectedValue, "user.personal_detail", "date_of_birth");
                    break;
                case "marital_status":
                    if (userDetails.personalDetail == null) {
                        selectedValue = "-";

                    } else if (userDetails.personalDetail.maritalStatus != 0) {
                        String[] dataArray = context.getResources().getStringArray(R.array.marital_status_label);
                        int maritalStatus = userDetails.personalDetail.maritalStatus;
                        if (maritalStatus == 1)
                            selectedValue = dataArray[0];
                        else if (maritalStatus == 2)
                            selectedValue = dataArray[1];
                        else if (maritalStatus == 4)
                            selectedValue = dataArray[2];
                        else if (maritalStatus == 5)
                            selectedValue = dataArray[3];
                        else if (maritalStatus == 6)
                            selectedValue = dataArray[4];
                        else if (maritalStatus == 7)
                            selectedValue = dataArray[5];
                        else if (maritalStatus == 99)
                            selectedValue = dataArray[6];
                        else
                            selectedValue = "-";
                    } else selectedValue = "-";
                    putUIFieldInfo(childField, fieldInfoHashMap, selectedValue, "user.personal_detail", "marital_status");
                    break;
                case "blood_group":
                    selectedValue = userDetails.personalDetail == null ? "-" : orDash(userDetails.personalDetail.bloodGroup);
                    putUIFieldInfo(childField, fieldInfoHashMap, selectedValue, "user.personal_detail", "blood_group");
                    break;
                case "user_title_id":
                    // Additional personal detail keys usually drop the "_id" suffix of the case
                    // label, so user_title_id reads "user_title" while recording the field name
                    // user_title_id.
                    selectedValue = getAdditionalPersonalDetailValue(userDetails, "user_title");
                    putUIFieldInfo(childField, fieldInfoHashMap, selectedValue, "user.additional_personal_detail", "user_title_id");
                    break;
                case "user_academic_suffix_id":
                    selectedValue = getAdditionalPersonalDetailValue(userDetails, "user_academic_suffix");
                    putUIFieldInfo(childField, fieldInfoHashMap, selectedValue, "user.additional_personal_detail", "user_academic_suffix_id");
                    break;
                case "user_professional_suffix_id":
                    // This case tests additionalPersonalDetail for null itself; the helper would
                    // also return "-" in that situation.
                    selectedValue = userDetails.additionalPersonalDetail == null ? "-" : getAdditionalPersonalDetailValue(userDetails, "user_professional_suffix");
                    putUIFieldInfo(childField, fieldInfoHashMap, selectedValue, "user.additional_personal_detail", "user_professional_suffix_id");
                    break;
                case "user_honorary_suffix_id":
                    selectedValue = getAdditionalPersonalDetailValue(userDetails, "user_honorary_suffix");
                    putUIFieldInfo(childField, fieldInfoHashMap, selectedValue, "user.additional_personal_detail", "user_honorary_suffix_id");
                    break;
                case "user_suffix_name_id":
                    selectedValue = getAdditionalPersonalDetailValue(userDetails, "user_suffix_name");
                    putUIFieldInfo(childField, fieldInfoHashMap, selectedValue, "user.additional_personal_detail", "user_suffix_name");
                    break;
                case "place_of_birth":
                    selectedValue = getAdditionalPersonalDetailValue(userDetails, "place_of_birth");
                    putUIFieldInfo(childField, fieldInfoHashMap, selectedValue, "user.additional_personal_detail", "place_of_birth");
                    break;
                case "country_of_birth":
                    selectedValue = getAdditionalPersonalDetailValue(userDetails, "country_of_birth");
                    // The stored value is treated as a region code and shown as that country's
                    // name in the device's default locale, so "FR" becomes "France" on an English
                    // device. The "-" placeholder is passed through unchanged.
                    selectedValue = selectedValue.equals("-") ? selectedValue : new Locale("", selectedValue).getDisplayName();
                    putUIFieldInfo(childField, fieldInfoHashMap, selectedValue, "user.additional_personal_detail", "country_of_birth");
                    break;
                case "legal_name":
                    selectedValue = getAdditionalPersonalDetailValue(userDetails, "legal_name");
                    putUIFieldInfo(childField, fieldInfoHashMap, selectedValue, "user.additional_personal_detail", "legal_name");
                    break;
                case "previous_name":
                    selectedValue = getAdditionalPersonalDetailValue(userDetails, "previous_name");
                    putUIFieldInfo(childField, fieldInfoHashMap, selectedValue, "user.additional_personal_detail", "previous_name");
                    break;
                case "previous_name_change_date":
                    selectedValue = getAdditionalPersonalDetailValue(userDetails, "previous_name_change_date");
                    // formatDate runs on the helper's text, including the "-" placeholder when the
                    // key is absent.
                    selectedValue = formatDate(selectedValue);
                    putUIFieldInfo(childField, fieldInfoHashMap, selectedValue, "user.additional_personal_detail", "previous_name_change_date");
                    break;
                case "heriditary_last_name":
                    selectedValue = getAdditionalPersonalDetailValue(userDetails, "heriditary_last_name");
                    putUIFieldInfo(childField, fieldInfoHashMap, selectedValue, "user.additional_personal_detail", "heriditary_last_name");
                    break;
                case "secondary_last_name":
                    selectedValue = getAdditionalPersonalDetailValue(userDetails, "secondary_last_name");
                    putUIFieldInfo(childField, fieldInfoHashMap, selectedValue, "user.additional_personal_detail", "secondary_last_name");
                    break;
                case "citizenship_status_id":
                    selectedValue = getAdditionalPersonalDetailValue(userDetails, "citizenship_status");
                    putUIFieldInfo(childField, fieldInfoHashMap, selectedValue, "user.additional_personal_detail", "citizenship_status_id");
                    break;
                case "communication_address":
                    // When sameAsResidential is set, the localized same_as_residential string
                    // replaces the address. Otherwise this shows the same buildAddress output as
                    // the address field, so both rows read from one set of personalDetail parts.
                    selectedValue = userDetails.personalDetail == null ? "-" : userDetails.personalDetail.sameAsResidential ? context.getString(R.string.same_as_residential) : buildAddress(userDetails).toString();
                    putUIFieldInfo(childField, fieldInfoHashMap, selectedValue, "user.personal_detail", "communication_address");
                    break;
                case "address":
                    // If every address part is blank, buildAddress returns an empty string, which
                    // becomes "-" after the switch.
                    selectedValue = userDetails.personalDetail == null ? "-" : buildAddress(userDetails).toString();
                    putUIFieldInfo(childField, fieldInfoHashMap, selectedValue, "user.personal_detail", "address");
                    break;
                case "im_address":
                    selectedValue = getAdditionalPersonalDetailValue(userDetails, "im_address");
                    putUIFieldInfo(childField, fieldInfoHashMap, selectedValue, "user.additional_personal_detail", "im_address");
                    break;
                case "personal_email":
                    selectedValue = userDetails.personalDetail == null ? "-" : orDash(userDetails.personalDetail.email);
                    // Recorded under the field name "email" rather than personal_email.
                    putUIFieldInfo(childField, fieldInfoHashMap, selectedValue, "user.personal_detail", "email");
                    break;
                case "secondary_business_email":
                    selectedValue = userDetails.additionalDetail == null ? "-" : toDisplayString(userDetails.additionalDetail.secondaryBusinessEmail);
                    putUIFieldInfo(childField, fieldInfoHashMap, selectedValue, "user.additional_detail", "secondary_business_email");
                    break;
                case "work_numbers":
                    // null here is an internal marker meaning the list exists and must be
                    // formatted; "-" marks a missing additionalDetail or list.
                    selectedValue = (userDetails.additionalDetail == null || userDetails.additionalDetail.work_numbers == null) ? "-" : null;

                    if (selectedValue == null) {
                        StringBuilder builder = new StringBuilder();
                        List<PhoneNumber> workNumbers = userDetails.additionalDetail.work_numbers;
                        // Each work number takes its own line as "name number". An entry with a
                        // null or empty number shows "-" on its line instead. An empty list
                        // produces an empty string, which becomes "-" after the switch.
                        for (PhoneNumber workNumber : workNumbers) {
                            if(builder.length() > 0)
                                builder.append("\n");
                            String workNumberText = workNumber.number;
                            if (workNumberText != null && !workNumberText.isEmpty()) {
                                builder.append(workNumber.name)
                                        .append(" ").append(workNumberText);
                            } else {
                                builder.append("-");
                            }
                        }
                        selectedValue = builder.toString();
                    }
                    putUIFieldInfo(childField, fieldInfoHashMap, selectedValue, "user.additional_detail.work_numbers", "number");
                    break;
                case "phone_numbers":
                    // Unlike work numbers, an empty list is caught up front. Each entry is
                    // rendered as "name:number" with no space, on its own line.
                    selectedValue = (userDetails.personalDetail == null || userDetails.personalDetail.phoneNumbers == null || userDetails.personalDetail.phoneNumbers.isEmpty()) ? "-" : null;
                    if (selectedValue == null) {
                        StringBuilder builder = new StringBuilder();
                        List<PhoneNumber> phoneNumbers = userDetails.personalDetail.phoneNumbers;
                        for (PhoneNumber phoneNumber : phoneNumbers) {
                            appendLineBreak(builder, builder);
                            builder.append(phoneNumber.name).append(":").append(phoneNumber.number);
                        }
                        selectedValue = String.valueOf(builder);
                    }
                    putUIFieldInfo(childField, fieldInfoHashMap, selectedValue, "user.personal_detail", "phone_numbers");
                    break;
                case "eeo_ethnicity":
                    // An eeoEthnicity of 0 is treated as unset. Other values index
                    // eeo_Ethnicity_label from 1, so 1 shows the first label, and values past the
                    // array end show "-".
                    selectedValue = (userDetails.additionalDetail == null || userDetails.additionalDetail.eeoEthnicity == null || userDetails.additionalDetail.eeoEthnicity.intValue() == 0) ? "-" : null;

                    if (selectedValue == null) {
                        String[] eeoEthnicityLabel = ResourceUtils.getStringArray(context, R.array.eeo_Ethnicity_label, "context.resources.getStringArray(label)");
                        int index = userDetails.additionalDetail.eeoEthnicity.intValue() - 1;
                        if (index >= 0 && index < eeoEthnicityLabel.length)
                            selectedValue = eeoEthnicityLabel[index];
                        else
                            selectedValue = "-";
                    }
                    putUIFieldInfo(childField, fieldInfoHashMap, selectedValue, "user.additional_detail", "eeo_ethnicity");
                    break;
                case "eeo_disabled":
                    selectedValue = (userDetails.additionalDetail == null || userDetails.additionalDetail.eeoDisabled == null) ? "-" : null;

                    if (selectedValue == null) {
                        // eeoDisabled is held as an Object and must be a Double here, the type
                        // Gson produces for JSON numbers, or the cast throws. The value is
                        // 1-based, so 0 falls outside the array and shows "-".
                        int index = ((Double) userDetails.additionalDetail.eeoDisabled).intValue() - 1;
                        String[] eeoDisableLabel = ResourceUtils.getStringArray(context, R.array.eeo_disability_label, "context.resources.getStringArray(label)");
                        if (index >= 0 && index < eeoDisableLabel.length)
                            selectedValue = eeoDisableLabel[index];
                        else
                            selectedValue = "-";
                    }
                    putUIFieldInfo(childField, fieldInfoHashMap, selectedValue, "user.additional_detail", "eeo_disabled");
                    break;
                case "eeo_job_category":
                    // Same zero-means-unset and 1-based lookup as ethnicity, using
                    // job_category_label.
                    selectedValue = (userDetails.additionalDetail == null || userDetails.additionalDetail.eeoJobCategory == null || userDetails.additionalDetail.eeoJobCategory.intValue() == 0) ? "-" : null;

                    if (selectedValue == null) {
                        String[] jobCategoryLabel = ResourceUtils.getStringArray(context, R.array.job_category_label, "context.resources.getStringArray(label)");
                        int index = userDetails.additionalDetail.eeoJobCategory.intValue() - 1;
                        if (index >= 0 && index < jobCategoryLabel.length)
                            selectedValue = jobCategoryLabel[index];
                        else
                            selectedValue = "-";
                    }
                    putUIFieldInfo(childField, fieldInfoHashMap, selectedValue, "user.additional_detail", "eeo_job_category");
                    break;
                case "hire_reason":
                    selectedValue = userDetails.additionalDetail == null ? "-" : toDisplayString(userDetails.additionalDetail.hireReason);
                    putUIFieldInfo(childField, fieldInfoHashMap, selectedValue, "user.additional_detail", "hire_reason");
                    break;
                case "id_card_details":
                    selectedValue = userDetails.additionalDetail == null ? "-" : orDash(userDetails.additionalDetail.idCardDetails);
                    putUIFieldInfo(childField, fieldInfoHashMap, selectedValue, "user.additional_detail", "id_card_details");
                    break;
                case "eeo_veteran":
                    selectedValue = (userDetails.additionalDetail == null || userDetails.additionalDetail.eeoVeteran == null) ? "-" : null;

                    if (selectedValue == null) {
                        // Same Double cast and 1-based lookup as eeo_disabled, using
                        // eeo_veteran_label.
                        int index = ((Double) userDetails.additionalDetail.eeoVeteran).intValue() - 1;
                        String[] veteranLabel = ResourceUtils.getStringArray(context, R.array.eeo_veteran_label, "context.resources.getStringArray(label)");
                        if (index >= 0 && index < veteranLabel.length)
                            selectedValue = veteranLabel[index];
                        else
                            selectedValue = "-";
                    }
                    putUIFieldInfo(childField, fieldInfoHashMap, selectedValue, "user.additional_detail", "eeo_veteran");
                    break;
                case "eeo_company_code":
                    selectedValue = userDetails.additionalDetail == null ? "-" : toDisplayString(userDetails.additionalDetail.eeoCompanyCode);
                    putUIFieldInfo(childField, fieldInfoHashMap, selectedValue, "user.additional_detail", "eeo_company_code");
                    break;
                case "workstation_number":
                    selectedValue = userDetails.additionalDetail == null ? "-" : orDash(userDetails.additionalDetail.workstationNumber);
                    putUIFieldInfo(childField, fieldInfoHashMap, selectedValue, "user.additional_detail", "workstation_number");
                    break;
                case "retirement_status_id":
                    // retirementStatus is cast to a Gson map and only its "value" label is shown;
                    // a missing "value" key is handed to toDisplayString as null.
                    selectedValue = (userDetails.terminationDetail == null || userDetails.terminationDetail.retirementStatus == null) ? "-" : toDisplayString(((LinkedTreeMap) userDetails.terminationDetail.retirementStatus).get("value"));
                    putUIFieldInfo(childField, fieldInfoHashMap, selectedValue, "user.termination_detail", "retirement_status_id");
                    break;
                case "start_time":
                    selectedValue = userDetails.jobDetail == null ? "-" : toDisplayString(userDetails.jobDetail.startTime);
                    putUIFieldInfo(childField, fieldInfoHashMap, selectedValue, "user.job_detail", "start_time");
                    break;
                case "work_hours":
                    selectedValue = userDetails.jobDetail == null ? "-" : toDisplayString(userDetails.jobDetail.workHours);
                    putUIFieldInfo(childField, fieldInfoHashMap, selectedValue, "user.job_detail", "work_hours");
                    break;
                case "end_time":
                    selectedValue = userDetails.jobDetail == null ? "-" : toDisplayString(userDetails.jobDetail.endTime);
                    putUIFieldInfo(childField, fieldInfoHashMap, selectedValue, "user.job_detail", "end_time");
                    break;
                case "user_function_id":
                    // userFunction follows the same map-with-"value" shape as retirementStatus.
                    selectedValue = (userDetails.jobDetail == null || userDetails.jobDetail.userFunction == null) ? "-" : toDisplayString(((LinkedTreeMap) userDetails.jobDetail.userFunction).get("value"));
                    putUIFieldInfo(childField, fieldInfoHashMap, selectedValue, "user.job_detail", "user_function_id");
                    break;
                case "probation_start_date":
                    selectedValue = userDetails.jobDetail == null ? "-" : formatDate(userDetails.jobDetail.probationStartDate);
                    putUIFieldInfo(childField, fieldInfoHashMap, selectedValue, "user.job_detail", "probation_start_date");
                    break;
                case "probation_end_date":
                    selectedValue = userDetails.jobDetail == null ? "-" : formatDate(userDetails.jobDetail.probationEndDate);
                    putUIFieldInfo(childField, fieldInfoHashMap, selectedValue, "user.job_detail", "probation_end_date");
                    break;
                case "flsa_required":
                    selectedValue = getAdditionalPersonalDetailValue(userDetails, "flsa_required");
                    putUIFieldInfo(childField, fieldInfoHashMap, selectedValue, "user.additional_personal_detail", "flsa_required");
                    break;
                case "job_code":
                    selectedValue = userDetails.jobDetail == null ? "-" : toDisplayString(userDetails.jobDetail.jobCode);
                    putUIFieldInfo(childField, fieldInfoHashMap, selectedValue, "user.job_detail", "job_code");
                    break;
                case "job_exempt":
                    selectedValue = "-";
                    // jobExempt may arrive as a Double from Gson or as an Integer, and any other
                    // type fails the cast. The value is 1-based, so after the decrement 1 picks
                    // the first label of employee_job_exempted_label; 0 or values past the end
                    // show "-".
                    if (userDetails.jobDetail != null && userDetails.jobDetail.jobExempt != null) {
                        Object jobExemptStatus = userDetails.jobDetail.jobExempt;
                        int position;
                        if (jobExemptStatus instanceof Double)
                            position = ((Double) jobExemptStatus).intValue();
                        else
                            position = (Integer) jobExemptStatus;

                        position--;
                        String[] dataArrayJob = ResourceUtils.getStringArray(context,
                                R.array.employee_job_exempted_label, "context.resources.getStringArray(label)");
                        if (position >= 0 && position < dataArrayJob.length)
                            selectedValue = dataArrayJob[position];
                        else
                            selectedValue = "-";
                    }
                    putUIFieldInfo(childField, fieldInfoHashMap, selectedValue, "user.job_detail", "job_exempt");
                    break;
                case "shift_id":
                    // shift, or its value, being null short-circuits to "-" before orDash is
                    // called.
                    selectedValue = (userDetails.jobDetail == null || userDetails.jobDetail.shift == null || userDetails.jobDetail.shift.value == null) ? "-" : orDash(userDetails.jobDetail.shift.value);
                    putUIFieldInfo(childField, fieldInfoHashMap, selectedValue, "user.job_detail", "shift_id");
                    break;
                case "scheduled_weekly_hours":
                    selectedValue = userDetails.jobDetail == null ? "-" : toDisplayString(userDetails.jobDetail.scheduledWeeklyHours);
                    putUIFieldInfo(childField, fieldInfoHashMap, selectedValue, "user.job_detail", "scheduled_weekly_hours");
                    break;
                case "original_hire_date":
                    // rehireDetail is treated as a Gson map, and each date is read by its JSON
                    // key; a missing key passes null to formatDate.
                    selectedValue = userDetails.rehireDetail == null ? "-" : formatDate(((LinkedTreeMap) userDetails.rehireDetail).get("original_hire_date"));
                    putUIFieldInfo(childField, fieldInfoHashMap, selectedValue, "user.rehire_detail", "original_hire_date");
                    break;
                case "previous_exit_date":
                    selectedValue = userDetails.rehireDetail == null ? "-" : formatDate(((LinkedTreeMap) userDetails.rehireDetail).get("previous_exit_date"));
                    putUIFieldInfo(childField, fieldInfoHashMap, selectedValue, "user.rehire_detail", "previous_exit_date");
                    break;
                case "previous_joining_date":
                    selectedValue = userDetails.rehireDetail == null ? "-" : formatDate(((LinkedTreeMap) userDetails.rehireDetail).get("previous_joining_date"));
                    putUIFieldInfo(childField, fieldInfoHashMap, selectedValue, "user.rehire_detail", "previous_joining_date");
                    break;
                case "rehire_status":
                    selectedValue = "-";
                    if (userDetails.rehireDetail != null) {
                        // When present, rehire_status must be a Double or the cast throws. It
                        // indexes rehire_status_label from 1, and a missing key or an out-of-range
                        // value keeps "-".
                        Double selectedStatus = (Double) ((LinkedTreeMap) userDetails.rehireDetail).get("rehire_status");
                        if (selectedStatus != null) {
                            int index = selectedStatus.intValue() - 1;
                            String[] dataArrayRehire = ResourceUtils.getStringArray(context,
                                    R.array.rehire_status_label, "context.resources.getStringArray(label)");
                            if (index >= 0 && index < dataArrayRehire.length)
                                selectedValue = dataArrayRehire[index];
                            else
                                selectedValue = "-";
                        }
                    }
                    putUIFieldInfo(childField, fieldInfoHashMap, selectedValue, "user.rehire_detail", "rehire_status");
                    break;
                case "rehire_eligibility":
                    selectedValue = "-";
                    if (userDetails.rehireDetail != null) {
                        // Same Double cast and 1-based lookup as rehire_status, using
                        // rehire_eligibility_label.
                        Double eligibility = (Double) ((LinkedTreeMap) userDetails.rehireDetail).get("rehire_eligibility");
                        if (eligibility != null) {
                            int index = eligibility.intValue() - 1;
                            String[] dataArrayRehire = ResourceUtils.getStringArray(context,
                                    R.array.rehire_eligibility_label, "context.resources.getStringArray(label)");
                            if (index >= 0 && index < dataArrayRehire.length)
                                selectedValue = dataArrayRehire[index];
                            else
                                selectedValue = "-";
                        }
                    }
                    putUIFieldInfo(childField, fieldInfoHashMap, selectedValue, "user.rehire_detail", "rehire_eligibility");
                    break;
                case "termination_date":
                    // The termination dates below share one pattern: a missing terminationDetail
                    // shows "-", and otherwise the raw date goes to formatDate.
                    selectedValue = userDetails.terminationDetail == null ? "-" : formatDate(userDetails.terminationDetail.terminationDate);
                    putUIFieldInfo(childField, fieldInfoHashMap, selectedValue, "user.termination_detail", "termination_date");
                    break;
                case "employment_end_date":
                    selectedValue = userDetails.terminationDetail == null ? "-" : formatDate(userDetails.terminationDetail.employmentEndDate);
                    putUIFieldInfo(childField, fieldInfoHashMap, selectedValue, "user.termination_detail", "employment_end_date");
                    break;
                case "notice_start_date":
                    selectedValue = userDetails.terminationDetail == null ? "-" : formatDate(userDetails.terminationDetail.noticeStartDate);
                    putUIFieldInfo(childField, fieldInfoHashMap, selectedValue, "user.termination_detail", "notice_start_date");
                    break;
                case "notice_end_date":
                    selectedValue = userDetails.terminationDetail == null ? "-" : formatDate(userDetails.terminationDetail.noticeEndDate);
                    putUIFieldInfo(childField, fieldInfoHashMap, selectedValue, "user.termination_detail", "notice_end_date");
                    break;
                case "actual_retirement_date":
                    selectedValue = userDetails.terminationDetail == null ? "-" : formatDate(userDetails.terminationDetail.actualRetirementDate);
                    putUIFieldInfo(childField, fieldInfoHashMap, selectedValue, "user.termination_detail", "actual_retirement_date");
                    break;
                case "retirement_eligibility_date":
                    selectedValue = userDetails.terminationDetail == null ? "-" : formatDate(userDetails.terminationDetail.retirementEligibilityDate);
                    putUIFieldInfo(childField, fieldInfoHashMap, selectedValue, "user.termination_detail", "retirement_eligibility_date");
                    break;
                case "expected_retirement_date":
                    selectedValue = userDetails.terminationDetail == null ? "-" : formatDate(userDetails.terminationDetail.expectedRetirementDate);
                    putUIFieldInfo(childField, fieldInfoHashMap, selectedValue, "user.termination_detail", "expected_retirement_date");
                    break;
                case "termination_reason":
                    selectedValue = userDetails.terminationDetail == null ? "-" : orDash(userDetails.terminationDetail.terminationReason);
                    putUIFieldInfo(childField, fieldInfoHashMap, selectedValue, "user.termination_detail", "termination_reason");
                    break;
                case "termination_category_id":
                    // terminationCategory uses the same map-with-"value" shape as
                    // retirementStatus.
                    selectedValue = (userDetails.terminationDetail == null || userDetails.terminationDetail.terminationCategory == null) ? "-" : toDisplayString(((LinkedTreeMap) userDetails.terminationDetail.terminationCategory).get("value"));
                    putUIFieldInfo(childField, fieldInfoHashMap, selectedValue, "user.termination_detail", "termination_category_id");
                    break;
                case "notice_period":
                    selectedValue = userDetails.terminationDetail == null ? "-" : toDisplayString(userDetails.terminationDetail.noticePeriod);
                    putUIFieldInfo(childField, fieldInfoHashMap, selectedValue, "user.termination_detail", "notice_period");
                    break;
                // Unknown default field names show "-" and record no UIFieldInfo, so the map gains
                // no entry for them.
                default:
                    selectedValue = "-";
                    break;
            }

            // Normalizes empty results, such as an all-blank address or an empty name join, to
            // "-". Any UIFieldInfo already stored keeps the empty string it was given.
            if (selectedValue == null || selectedValue.isEmpty())
                selectedValue = "-";

            return selectedValue;
        }

        //noinspection rawtypes
        LinkedTreeMap customFieldAttributes = (LinkedTreeMap) userDetails.customFieldAttributes;

        if (customFieldAttributes == null) {
            selectedValue = "-";
        } else {
            Object customFieldObject = customFieldAttributes.get(childField.name);

            if (customFieldObject == null) {
                selectedValue = "-";
            } else {
                // fieldType selects how the raw JSON value becomes text; types not listed fall
                // back to the value's toString.
                switch (childField.fieldType) {
                    case 2:
                    case 12:
                        List<FieldGroup.PickList> pickListValues = childField.picklistValues;
                        selectedValue = null;
                        if (pickListValues != null && !pickListValues.isEmpty()) {
                            for (FieldGroup.PickList pickListValue : pickListValues) {
                                try {
                                    // Types 2 and 12 store a picklist id. The value's string form
                                    // is parsed as a long and compared with each option's id, and
                                    // a match shows that option's value. A non-numeric value
                                    // throws NumberFormatException, which is reported to
                                    // Crashlytics before the next option is tried. With no match,
                                    // selectedValue stays null until orDash below.
                                    if (pickListValue.id == Long.parseLong(customFieldObject.toString())) {
                                        selectedValue = pickListValue.value;
                                        break;
                                    }
                                } catch (NumberFormatException e) {
                                    FirebaseCrashlytics.getInstance().recordException(e);
                                }
                            }
                        }
                        break;
                    case 5:
                        // Boolean values show the localized true or false string; any other type,
                        // such as a string, is shown by its text.
                        if (customFieldObject instanceof Boolean) {
                            Boolean value = (Boolean) customFieldObject;
                            selectedValue = value ? context.getString(R.string.ture_str) : context.getString(R.string.false_str);
                        } else {
                            selectedValue = orDash(customFieldObject.toString());
                        }
                        break;
                    case 7:
                        // Type 7 values must be a String in yyyy-MM-dd form, or the cast fails.
                        // They are parsed and reformatted with the pattern MMMM-dd-yyyy, which
                        // gives the full month name, then day, then year.
                        selectedValue = orDash(DateFormatUtils.format(ViewBindings.parseDate((String) customFieldObject, "yyyy-MM-dd"), "MMMM-dd-yyyy"));
                        break;
                    case 4:
                    case 8:
                        if (customFieldObject instanceof Double) {
                            // Numbers from Gson arrive as Double. "%.0f" prints them with no
                            // decimal part, rounding half up, so 42.0 shows "42" and 2.5 shows
                            // "3", using the default locale's digits.
                            selectedValue = String.format(Locale.getDefault(), "%.0f", customFieldObject);
                        } else {
                            selectedValue = toDisplayString(customFieldObject);
                        }
                        break;
                    case 10:
                        selectedValue = orDash(customFieldObject.toString());
                        break;
                    case 26:
                        List<FieldGroup.PickList> pickListValuesCheckBox = childField.picklistValues;
                        // multi-select values are displayed comma separated
                        if (pickListValuesCheckBox != null && !pickListValuesCheckBox.isEmpty() && customFieldObject instanceof ArrayList) {
                            StringBuilder builder = new StringBuilder();
                            ArrayList<String> customFieldArray = (ArrayList<String>) customFieldObject;
                            for (FieldGroup.PickList picklist : pickListValuesCheckBox) {
                                // Options are emitted in picklist order, not in the stored order,
                                // and matched by String.valueOf(picklist.id), so a stored "7"
                                // matches id 7. A value that is not an ArrayList, or an empty
                                // picklist, gives null.
                                if (customFieldArray.contains(String.valueOf(picklist.id))) {
                                    if (builder.length() > 0) {
                                        builder.append(", ");
                                    }
                                    builder.append(picklist.value);
                                }
                            }
                            selectedValue = builder.toString();
                        } else {
                            selectedValue = null;
                        }
                        break;
                    case 1:
                    case 6:
                        selectedValue = orDash(customFieldObject.toString());
                        break;
                    default:
                        selectedValue = orDash(customFieldObject.toString());
                }

                // Applied to every custom result, including the null left by an unmatched picklist
                // id or a non-list multi-select value.
                selectedValue = orDash(selectedValue);
            }
        }

        // Custom fields are recorded under user.custom_field_attributes with the field's own name,
        // even when the value is "-", which putUIFieldInfo stores as null.
        putUIFieldInfo(childField, fieldInfoHashMap, selectedValue, "user.custom_field_attributes", childField.name);
        if (fieldInfoHashMap != null && !fieldInfoHashMap.isEmpty()) {
            UIFieldInfo uiFieldInfo = fieldInfoHashMap.get(childField);
            // For type 26 the raw id list from customFieldAttributes is attached as the selection
            // ids, but only when the stored value is an ArrayList. The entry fetched above is the
            // one putUIFieldInfo just stored, since the map is non-null here.
            if (childField.fieldType == 26) {
                List<FieldGroup.PickList> pickListValuesCheckBox = childField.picklistValues;
                if (pickListValuesCheckBox != null && !pickListValuesCheckBox.isEmpty() && userDetails.customFieldAttributes != null) {
                    if (((LinkedTreeMap) userDetails.customFieldAttributes).get(childField.name) instanceof ArrayList) {
                        ArrayList<String> customFieldArray = (ArrayList<String>) ((LinkedTreeMap) userDetails.customFieldAttributes).get(childField.name);
                        uiFieldInfo.setArraySelectionId(customFieldArray);
                    }
                }
            }
        }
        // Unlike default fields, no final empty-string check runs on this path; custom results
        // depend on the orDash pass above.
        return selectedValue;
    }
}
