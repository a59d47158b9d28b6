/*
 * Fetches time-off data for a user by sending up to three API requests in a chain inside a
 * WorkManager job. Each request goes through ApiDispatcher with this worker as the callback. The
 * reply lands in successResponse or errorResponse and is read once dispatch returns. Each
 * successful reply is parsed at the input's parse_key, some are saved to ResponseStore, and the
 * reply decides the next request's input. The last LeaveRequest parsed comes back as JSON in the
 * output Data, and any dispatch failure or empty reply ends the job at once.
 */
package com.ralrolor.evvelin.timeoff.worker;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import evvelin.APIResponse;
import evvelin.libraries.common.business.data.model.timeoff.LeaveRequest;

import java.util.HashMap;
import java.util.Map;

import app.api.dispatch.ApiDispatcher;
import app.api.dispatch.ApiRequests;
import app.errors2.JsonUtils;
import app.main.core.storage.cache.response.ResponseStore;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.impl.WorkManagerImpl;

public class RequestTimeOffWorker extends Worker implements APIResponse {

    /**
     * Set by the two callbacks, each of which clears the other field, so after a callback only one
     * holds text; neither is reset between loop iterations.
     */
    public String successResponse = null;
    public String errorResponse = null;

    public RequestTimeOffWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    /**
     * Builds a one-time request tagged with the worker's name, enqueues it and returns it so the
     * caller can follow its id or state.
     */
    public static OneTimeWorkRequest enqueue(Data data, Context context) {
        OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(RequestTimeOffWorker.class).setInputData(data).addTag("RequestTimeOffWorker").build();
        WorkManagerImpl.getInstance(context).enqueue(workRequest);
        return workRequest;
    }

    @Override
    public ListenableWorker.Result doWork() {
        ApiDispatcher validater = new ApiDispatcher();
        Data inputData = getInputData();
        String data = inputData.getString("host");
        String userId = inputData.getString("user_Id");
        // counter limits the chain to three dispatches whatever the codes are; once inputData is
        // null, the remaining passes only count up.
        int counter = 0;
        LeaveRequest leaveRequest = null;

        // Each response decides the input of the next request; a null input ends the chain.
        while(counter < 3) {
            if(inputData != null) {
                String parseKey = inputData.getString("parse_key");
                // Built with a null user id, so api_code 1004 gives the key "1004,null"; only case
                // 1001 rebuilds it with the user id.
                String requestKey = TimeOffGraphWorker.buildRequestKey(inputData, null);
                int code = inputData.getInt("api_code", 0);
                // A Failure from dispatch goes straight back to WorkManager; otherwise the
                // callback fields decide the outcome.
                ListenableWorker.Result result = validater.dispatch(inputData, this);
                if (result instanceof ListenableWorker.Result.Failure) {
                    ((ListenableWorker.Result.Failure) result).getOutputData().getString("invalid_parameter");
                    return result;
                }

                boolean isSuccess = false;
                // An empty body counts as a failure, and the error Data then carries
                // errorResponse, which may be null.
                if(successResponse != null && !successResponse.isEmpty()) {
                    isSuccess = true;
                }

                if(!isSuccess) {
                    HashMap<String, Object> errorMap = new HashMap<>();
                    errorMap.put("error", errorResponse);
                    Data errorData = new Data(errorMap);
                    return ListenableWorker.Result.failure(errorData);
                }
                // A code not listed here leaves inputData unchanged, so the same request is sent
                // again on the next pass.
                switch (code) {
                    case 1001:
                        JsonObject calendarItem = JsonUtils.fromJsonAtKey(successResponse, parseKey, JsonObject.class, (byte) 1, getApplicationContext());
                        requestKey = TimeOffGraphWorker.buildRequestKey(inputData, userId);
                        // Saved under a key with the user id, for example "1001,u7" when userId is
                        // "u7"; setting inputData to null then stops any further requests.
                        ResponseStore.save(requestKey, getApplicationContext(), code, parseKey, calendarItem, isSuccess);
                        inputData = null;
                        break;
                    case 1000:
                    case 1006:
                        leaveRequest = JsonUtils.fromJsonAtKey(successResponse, parseKey, LeaveRequest.class, (byte) 1, getApplicationContext());
                        // The parsed request is kept for the final output, and the next pass asks
                        // for leave settings on the same host.
                        inputData = ApiRequests.buildLeaveSettingsRequest(data);
                        // A user id from the input wins; only a missing or empty one is taken from
                        // the parsed request's user, and it is then used for the 1001 key and the
                        // user-groups request.
                        if((userId == null || userId.isEmpty()) && null != leaveRequest && null != leaveRequest.getUser()) {
                            userId = leaveRequest.getUser().id;
                        }
                        break;
                    case 1004:
                        LeaveRequest[] leaveRequests = JsonUtils.fromJsonAtKey(successResponse, parseKey, LeaveRequest[].class, (byte) 1, getApplicationContext());
                        ResponseStore.save(requestKey, getApplicationContext(), code, parseKey, leaveRequests, isSuccess);
                        // userId may still be null here if neither the input nor an earlier 1000
                        // or 1006 reply supplied it.
                        inputData = ApiRequests.buildUserGroupsRequest(data, userId);
                        break;
                }
            }
            counter++;
        }

        // Only the last LeaveRequest parsed from a 1000 or 1006 reply reaches the output; if none
        // was parsed, Gson writes the text "null".
        String response = new Gson().toJson(leaveRequest);
        Map<String, Object> responseMap = new HashMap<>();
        responseMap.put("leave_response", response);
        Data outputData = new Data.Builder().putAll(responseMap).build();
        return ListenableWorker.Result.success(outputData);
    }

    @Override
    public void onErrorResponse(String error) {
        errorResponse = error;
        successResponse = null;
    }

    @Override
    public void onSuccessResponse(String response) {
        successResponse = response;
        errorResponse = null;
    }
}
