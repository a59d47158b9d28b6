/*
 * Static factories that pack API request parameters into WorkManager Data payloads. Each builder
 * stores the host and its own named arguments as String values, plus an api_code as a boxed
 * Integer. A reader must therefore fetch api_code as an int and the rest as strings. Key spelling
 * differs between builders, for example user_Id with a capital I, and consumers must use exactly
 * the same spelling.
 */
package app.api.dispatch;


import androidx.work.Data;


import java.util.HashMap;

public final class ApiRequests {

    /**
     * Fixed api_code 1071; only the host is sent.
     */
    public static Data buildBranchListRequest(String host) {
        // A raw HashMap lets mixed String and Integer values share one map without casts.
        HashMap inputMap = new HashMap<>();
        inputMap.put("host", host);

        inputMap.put("api_code", 1071);
        return new Data(inputMap);
    }

    /**
     * The only builder whose api_code comes from the caller, so one payload shape serves several
     * codes.
     */
    public static Data buildLeadConversationRequest(String host, String leadId,
                                                   String jobId, String conversationId, int apiCode) {
        HashMap inputMap = new HashMap();
        inputMap.put("host", host);
        inputMap.put("lead_id", leadId);
        inputMap.put("job_id", jobId);

        inputMap.put("conversation_id", conversationId);
        inputMap.put("api_code", apiCode);
        return new Data(inputMap);
    }

    /**
     * The url argument is stored under the job_id key, not under a url key.
     */
    public static Data buildJobRequest(String host, String url) {
        HashMap inputMap = new HashMap();
        inputMap.put("host", host);
        inputMap.put("job_id", url);

        inputMap.put("api_code", 1030);
        return new Data(inputMap);
    }

    /**
     * All paging and sorting values travel as strings, so page 2 is passed as "2"; url again fills
     * job_id.
     */
    public static Data buildJobFilterRequest(String host, String url, String filterId,
                                            String pageNumber, String stageId, String sort, String sortType) {
        HashMap inputMap = new HashMap();
        inputMap.put("host", host);
        inputMap.put("job_id", url);
        inputMap.put("filter_id", filterId);
        inputMap.put("page_number", pageNumber);
        inputMap.put("stage_id", stageId);
        inputMap.put("sort", sort);

        inputMap.put("sort_type", sortType);
        inputMap.put("api_code", 1031);
        return new Data(inputMap);
    }

    /**
     * The user argument goes under user_Id, with a capital I, like the other builders that take a
     * user.
     */
    public static Data buildEmployeeFormRequest(String host, String employeeFormId, String userId) {
        HashMap inputMap = new HashMap();
        inputMap.put("host", host);
        inputMap.put("employee_form_id", employeeFormId);

        inputMap.put("user_Id", userId);
        inputMap.put("api_code", 1077);
        return new Data(inputMap);
    }

    public static Data buildJobRoleListRequest(String host) {
        HashMap inputMap = new HashMap<>();
        inputMap.put("host", host);

        inputMap.put("api_code", 1072);
        return new Data(inputMap);
    }

    /**
     * The key is queryhash, all lowercase with no separator.
     */
    public static Data buildQueryHashRequest(String host, String queryHash) {
        HashMap inputMap = new HashMap();
        inputMap.put("host", host);
        inputMap.put("queryhash", queryHash);

        inputMap.put("api_code", 1095);
        return new Data(inputMap);
    }

    public static Data buildTaskStatusRequest(String host, String taskId, String statusId) {
        HashMap inputMap = new HashMap();
        inputMap.put("host", host);
        inputMap.put("task_id", taskId);

        inputMap.put("status_id", statusId);
        inputMap.put("api_code", 1047);
        return new Data(inputMap);
    }

    public static Data buildHostSyncRequest(String host) {
        HashMap inputMap = new HashMap<>();
        inputMap.put("host", host);

        inputMap.put("api_code", 1056);
        return new Data(inputMap);
    }

    /**
     * parse_key "user" is sent alongside user_Id; buildUserGroupsRequest uses the same pair with
     * "groups".
     */
    public static Data buildUserParseRequest(String host, String userId) {
        HashMap inputMap = new HashMap();
        inputMap.put("host", host);
        inputMap.put("user_Id", userId);

        inputMap.put("parse_key", "user");
        inputMap.put("api_code", 1057);
        return new Data(inputMap);
    }

    /**
     * Leave settings and leave requests share the same shape and differ only in parse_key and
     * api_code (1001 vs 1004).
     */
    public static Data buildLeaveSettingsRequest(String host) {
        HashMap inputMap = new HashMap();
        inputMap.put("host", host);
        inputMap.put("parse_key", "leave_settings");
        inputMap.put("api_code", 1001);
        return new Data(inputMap);
    }

    public static Data buildLeaveRequestsRequest(String host) {
        HashMap inputMap = new HashMap();
        inputMap.put("host", host);
        inputMap.put("parse_key", "leave_requests");
        inputMap.put("api_code", 1004);
        return new Data(inputMap);
    }

    public static Data buildUserGroupsRequest(String host, String userId) {
        HashMap inputMap = new HashMap();
        inputMap.put("host", host);
        inputMap.put("user_Id", userId);
        inputMap.put("parse_key", "groups");
        inputMap.put("api_code", 1088);
        return new Data(inputMap);
    }

}
