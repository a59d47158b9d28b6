/*
 * Converts filter selections, held in sections with a Workspace header, into QueryParam entries
 * keyed by filter key, and restores sections from such entries. The header's memberCount chooses
 * the value format in both directions: comma-joined designation tags for 1, comma-joined values of
 * the selected Preferences items for 2 and 4, and a Gson JSON list of users for 3 on the
 * reporting-to and HR fields. putFilterEntry writes and applyFilterValues reads the same format.
 * filterAllowedFields separately drops sections whose workspace code is not an employee filter
 * key.
 */
package app.hris.customfields;

import app.data.entity.Preferences;
import app.data.entity.Section;
import app.data.entity.Workspace;
import app.query.QueryParam;

import com.ralrolor.evvelin.hris.worker.FilterWorker;
import com.google.gson.Gson;

import evvelin.libraries.common.business.data.model.common.User;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public final class FilterQueryHelper {

    private static final String REPORT_FIELD = "reporting_to_id";
    private static final String HR_FIELD = "hr_incharge_id";
    private static final String BLOOD_GROUP = "user_personal_details.blood_group";

    /**
     * Mutates and returns the same list, so it needs a modifiable list; null, empty or allowAll
     * input comes back untouched.
     */
    public static List<Section> filterAllowedFields(final List<Section> sections,
                                                    boolean allowAll) {
        if (sections == null || sections.isEmpty()) {
            return sections;
        }
        if (allowAll) {
            return sections;
        }
        // Walks from the end so a removal shifts only entries already visited; sections with a
        // null header or workspace code are kept.
        for (int i = sections.size() - 1; i >= 0; i--) {
            Section section = sections.get(i);
            if (section == null) {
                continue;
            }
            Workspace header = section.header;
            if (header == null || header.workspaceCode == null) {
                continue;
            }
            if (!FilterWorker.employeeFilterKeys.contains(header.workspaceCode)) {
                sections.remove(i);
            }
        }
        return sections;
    }

    public static void putFilterEntry(HashMap<String, QueryParam> filters, Section section) {
        final Workspace workspaceHeader = section.header;
        if (workspaceHeader == null) {
            return;
        }
        //noinspection rawtypes
        final List items = section.items;
        if (items == null) {
            return;
        }

        final StringBuilder values = new StringBuilder();
        // A memberCount outside 1 to 4 adds nothing, so no entry is written.
        switch (workspaceHeader.memberCount) {
            case 1:
                String filterKey = workspaceHeader.filterKey;
                // Requires a non-null filterKey; for memberCount 1 only the designation key yields
                // a value.
                if (filterKey.equals("designation")) {
                    if (workspaceHeader.tags != null && !workspaceHeader.tags.isEmpty()) {
                        for (Object s : workspaceHeader.tags) {
                            if (values.length() > 0) {
                                values.append(",");
                            }
                            values.append(s);
                        }
                    }
                }
                break;

            case 2:
            case 4:
                for (Object itemObj : items) {
                    Preferences preferenceItem = (Preferences) itemObj;
                    if (preferenceItem == null) {
                        continue;
                    }
                    if (!preferenceItem.notificationsOn) {
                        continue;
                    }
                    if (values.length() > 0) {
                        values.append(",");
                    }
                    // Example: three items with lastSyncTime 5, 7 and 9, where only the first two
                    // have notificationsOn, produce "5,7"; blood group sections use theme instead.
                    if (BLOOD_GROUP.equals(workspaceHeader.filterKey)) {
                        values.append(preferenceItem.theme);
                    } else {
                        values.append(preferenceItem.lastSyncTime);
                    }
                }
                break;

            case 3: // User object
                if (isUserReferenceField(workspaceHeader.filterKey)) {
                    if (workspaceHeader.members != null && !workspaceHeader.members.isEmpty()) {
                        values.append(new Gson().toJson(workspaceHeader.members));
                    }
                }
        }

        final String filterVal = values.toString();
        // An empty value writes nothing and leaves any earlier entry for the key in the map.
        if (filterVal.length() == 0) {
            return;
        }

        final String key = workspaceHeader.filterKey;

        String operator;
        // memberCount 4 gives is, 1 gives contains, and 2 or 3 give is_in.
        switch (workspaceHeader.memberCount) {
            case 4:
                operator = "is";
                break;
            case 1:
                operator = "contains";
                break;
            default:
                operator = "is_in";
                break;
        }
        QueryParam queryParam = new QueryParam(key, operator, filterVal);
        // Replaces any earlier entry for the same key.
        filters.put(key, queryParam);
    }

    /**
     * Restores previously selected filter values into the given sections
     *
     * @param sections List of sections, one per filter field
     * @param filters  Entries that the user has selected previously
     */
    public static void applyFilterValues(List<Section> sections, HashMap<String, QueryParam> filters) {
        // sections must be non-null once filters is; each section is matched to an entry by its
        // header's filterKey.
        if (filters == null) {
            return;
        }

        for (Section section : sections) {
            if (section == null) {
                continue;
            }
            Workspace workspace = section.header;
            if (workspace == null) {
                continue;
            }
            QueryParam queryParam = filters.get(workspace.filterKey);
            if (queryParam == null) {
                continue;
            }
            String savedValue = queryParam.value;
            if (savedValue == null) {
                continue;
            }

            List<String> valueList;
            switch (workspace.memberCount) {
                case 1:
                    // This is the inverse of putFilterEntry's comma join; only the designation key
                    // takes the values.
                    valueList = Arrays.asList(savedValue.split(","));
                    if (valueList != null && !valueList.isEmpty()) {
                        if (workspace.filterKey.equals("designation")) {
                            workspace.tags = new ArrayList<>(valueList);
                        }
                    }
                    break;

                case 2:
                case 4:
                    valueList = Arrays.asList(savedValue.split(","));
                    if (valueList != null && !valueList.isEmpty()) {
                        int selectedCount = 0;
                        boolean bloodGroup = BLOOD_GROUP.equals(workspace.filterKey);
                        for (Object obj : section.items) {
                            Preferences preference = (Preferences) obj;
                            if (preference == null) {
                                continue;
                            }
                            // String.valueOf yields the same text StringBuilder.append wrote, so
                            // saved values match item values. Example: saved "5,7" over items 5, 7
                            // and 9 switches on the first two and sets section.position to 2.
                            String val = bloodGroup ? String.valueOf(preference.theme)
                                    : String.valueOf(preference.lastSyncTime);
                            // Every item is overwritten, so items not in the saved list are
                            // switched off.
                            preference.notificationsOn = valueList.contains(val);
                            if (preference.notificationsOn) {
                                selectedCount++;
                            }
                        }
                        section.position = selectedCount;
                    }
                    break;

                case 3: // User object
                    // For keys other than the two user fields parseUserList returns null, which
                    // clears members.
                    workspace.members = parseUserList(workspace.filterKey, savedValue);
                    break;
            }
        }
    }

    /**
     * Deserializes the JSON array through UserListType so Gson builds User elements rather than
     * plain maps.
     */
    public static List<User> parseUserList(String filterKey, String json) {
        if (isUserReferenceField(filterKey)) {
            Gson gson = new Gson();
            return gson.fromJson(json, new UserListType().getType());
        }
        return null;
    }

    public static boolean isUserReferenceField(String filterKey) {
        if (filterKey == null) {
            return false;
        }
        // Only the reporting-to and HR-in-charge keys hold user lists.
        return filterKey.equals(REPORT_FIELD) || filterKey.equals(HR_FIELD);
    }
}
