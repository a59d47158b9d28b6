package app.api.dispatch;

import android.support.v4.media.d_2;

import androidx.work.b_2;

import builder.RequestBuilder;

import java.util.HashMap;

/**
 * Each builder fills a parameter map and tags it with a fixed api_code. Only
 * buildLeadConversationRequest takes its code from the caller.
 */
public final class ApiRequests {

    public static b_2 buildHostConfigRequest(String host) {
        HashMap inputMap = new HashMap<>();
        inputMap.put("host", host);

        return d_2.b(1071, inputMap, "api_code", inputMap);
    }

    public static b_2 buildLeadConversationRequest(String host, String leadId,
                                                   String jobId, String conversationId, int apiCode) {
        HashMap inputMap = d_2.e("host", host, "lead_id", leadId);
        inputMap.put("job_id", jobId);

        return RequestBuilder.putAndBuild(inputMap, "conversation_id", conversationId, apiCode, "api_code", inputMap);
    }

    public static b_2 buildJobRequest(String host, String url) {
        // The url argument is stored under the job_id key, not under a url key.
        HashMap inputMap = d_2.e("host", host, "job_id", url);

        return d_2.b(1030, inputMap, "api_code", inputMap);
    }

    public static b_2 buildJobFilterRequest(String host, String url, String filterId,
                                            String pageNumber, String stageId, String sort, String sortType) {
        // As in buildJobRequest, url is stored as job_id.
        HashMap inputMap = d_2.e("host", host, "job_id", url);
        inputMap.put("filter_id", filterId);
        inputMap.put("page_number", pageNumber);
        inputMap.put("stage_id", stageId);
        inputMap.put("sort", sort);

        // sortType is added last, under sort_type, with api_code 1031.
        return RequestBuilder.putAndBuild(inputMap, "sort_type", sortType, 1031, "api_code", inputMap);
    }

    public static b_2 buildEmployeeFormRequest(String host, String employeeFormId, String userId) {
        HashMap inputMap = d_2.e("host", host, "employee_form_id", employeeFormId);

        // The key is spelled "user_Id" with a capital I, matching buildUserParseRequest.
        return RequestBuilder.putAndBuild(inputMap, "user_Id", userId, 1077, "api_code", inputMap);
    }

    public static b_2 buildHostStatusRequest(String host) {
        HashMap inputMap = new HashMap<>();
        inputMap.put("host", host);

        return d_2.b(1072, inputMap, "api_code", inputMap);
    }

    public static b_2 buildQueryHashRequest(String host, String queryHash) {
        HashMap inputMap = d_2.e("host", host, "queryhash", queryHash);

        return d_2.b(1095, inputMap, "api_code", inputMap);
    }

    public static b_2 buildTaskStatusRequest(String host, String taskId, String statusId) {
        HashMap inputMap = d_2.e("host", host, "task_id", taskId);

        return RequestBuilder.putAndBuild(inputMap, "status_id", statusId, 1047, "api_code", inputMap);
    }

    public static b_2 buildHostSyncRequest(String host) {
        HashMap inputMap = new HashMap<>();
        inputMap.put("host", host);

        return d_2.b(1056, inputMap, "api_code", inputMap);
    }

    public static b_2 buildUserParseRequest(String host, String userId) {
        HashMap inputMap = d_2.e("host", host, "user_Id", userId);

        // parse_key is always the literal "user", whatever the caller passes.
        return RequestBuilder.putAndBuild(inputMap, "parse_key", "user", 1057, "api_code", inputMap);
    }

}
