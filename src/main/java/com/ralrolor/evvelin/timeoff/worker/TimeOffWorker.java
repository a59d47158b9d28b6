/*
 * Loads a user's time-off data by chaining up to six API requests in one WorkManager job. Each
 * request goes through ApiDispatcher with this worker as the callback, and the reply is read from
 * successResponse or errorResponse once dispatch returns. Each case parses the reply, saves it to
 * ResponseStore and builds the next input. The chain runs from the user (1057) to the leave policy
 * (1002), settings (1001), leave requests (1004) and user groups (1088). Results are only cached,
 * so success carries no output data, and a dispatch failure or empty reply ends the job.
 */
package com.ralrolor.evvelin.timeoff.worker;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.ralrolor.evvelin.timeoff.model.UserGroup;
import com.google.gson.JsonObject;

import evvelin.APIResponse;
import evvelin.libraries.common.business.data.model.common.User;
import evvelin.libraries.common.business.data.model.timeoff.LeavePolicy;
import evvelin.libraries.common.business.data.model.timeoff.LeaveRequest;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.api.dispatch.ApiDispatcher;
import app.api.dispatch.ApiRequests;
import app.errors2.JsonUtils;
import app.main.core.storage.cache.response.ResponseStore;
import app.notification.UserGroupListType;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.impl.WorkManagerImpl;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public class TimeOffWorker extends Worker implements APIResponse {

    /**
     * Set by the callbacks, each clearing the other; they are not reset between passes of the
     * loop.
     */
    public String successResponse = null;
    public String errorResponse = null;

    public TimeOffWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    /**
     * Enqueues a one-time request tagged with the worker's name and returns it so callers can
     * watch its state.
     */
    public static OneTimeWorkRequest enqueue(Data data, Context context) {
        OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(TimeOffWorker.class).setInputData(data).addTag("TimeOffWorker").build();
        WorkManagerImpl.getInstance(context).enqueue(workRequest);
        return workRequest;
    }

    @Override
    public ListenableWorker.Result doWork() {
        ApiDispatcher validater = new ApiDispatcher();
        Data inputData = getInputData();
        String data = inputData.getString("host");
        String userId = inputData.getString("user_Id");
        // Holds the id of the user parsed in case 1057 and is later passed to the user-groups
        // request; it stays empty if that case never runs.
        String leavePolicyId = "";
        int counter = 0;

        // Each response decides the input of the next request.
        while(counter < 6) {
            String parseKey = inputData.getString("parse_key");
            // The key uses the user id from the job input, for example "1057,u7", even for
            // requests built later in the chain.
            String requestKey = TimeOffGraphWorker.buildRequestKey(inputData, userId);
            int code = inputData.getInt("api_code", 0);
            ListenableWorker.Result result = validater.dispatch(inputData, this);
            if (result instanceof ListenableWorker.Result.Failure) {
                ((ListenableWorker.Result.Failure) result).getOutputData().getString("invalid_parameter");
                return result;
            }

            boolean isSuccess = false;
            if(successResponse != null && !successResponse.isEmpty()) {
                isSuccess = true;
            }

            // A null or empty body fails the job with errorResponse, which may be null, under
            // "error".
            if(!isSuccess) {
                HashMap<String, Object> errorMap = new HashMap<>();
                errorMap.put("error", errorResponse);
                Data errorData = new Data(errorMap);
                return ListenableWorker.Result.failure(errorData);
            }
            switch (code) {
                case 1057:
                    User calendarItem = JsonUtils.fromJsonAtKey(successResponse, parseKey, User.class, (byte) 1, getApplicationContext());
                    // The user's own id, not the policy's, becomes the value later sent with the
                    // user-groups request.
                    leavePolicyId = calendarItem.id;
                    ResponseStore.save(requestKey, getApplicationContext(), code, parseKey, calendarItem, isSuccess);
                    HashMap map = new HashMap();
                    map.put("host", data);
                    // The next request is built here instead of through ApiRequests, so its keys
                    // must match what dispatch reads: host, policy_Id, api_code and parse_key.
                    map.put("policy_Id", String.valueOf(calendarItem.leavePolicy.getId()));
                    // Stored as an Integer so the next pass reads it back with getInt("api_code").
                    map.put("api_code", 1002);
                    map.put("parse_key", "leave_policy");
                    inputData = new Data.Builder().putAll(map).build();
                    break;
                case 1002:
                    LeavePolicy leavePolicy = JsonUtils.fromJsonAtKey(successResponse, parseKey, LeavePolicy.class, (byte) 1, getApplicationContext());
                    ResponseStore.save(requestKey, getApplicationContext(), code, parseKey, leavePolicy, isSuccess);
                    inputData = ApiRequests.buildLeaveSettingsRequest(data);
                    break;
                case 1001:
                    JsonObject requestSettings = JsonUtils.fromJsonAtKey(successResponse, parseKey, JsonObject.class, (byte) 1, getApplicationContext());
                    ResponseStore.save(requestKey, getApplicationContext(), code, parseKey, requestSettings, isSuccess);
                    inputData = ApiRequests.buildLeaveRequestsRequest(data);
                    break;
                case 1004:
                    LeaveRequest[] requests = JsonUtils.fromJsonAtKey(successResponse, parseKey, LeaveRequest[].class, (byte) 1, getApplicationContext());
                    ResponseStore.save(requestKey, getApplicationContext(), code, parseKey, requests, isSuccess);
                    // Passes the id kept from case 1057, not the userId from the input.
                    inputData = ApiRequests.buildUserGroupsRequest(data, leavePolicyId);
                    break;
                case 1088:
                    Type groupType = new UserGroupListType().getType();
                    // The groups are read at the fixed key "groups" rather than parseKey, though
                    // the result is still saved under parseKey.
                    List<UserGroup> userGroupList = (List<UserGroup>) JsonUtils.fromJsonAtKeyType(successResponse, "groups", groupType);
                    // Throws NullPointerException if the parsed list is null, so the job fails
                    // instead of looping over nothing.
                    Intrinsics.checkNotNullExpressionValue(userGroupList, "userGroupList");
                    // Keeps only the groups that are not deleted.
                    ArrayList<UserGroup> activeGroup = new ArrayList<>();
                    for(UserGroup group : userGroupList) {
                        if(!group.getDeleted()) {
                            activeGroup.add(group);
                        }
                    }
                    // The filtered groups are saved as a Kotlin List, and an input with every
                    // group deleted saves an empty list.
                    List activeGroupList = CollectionsKt.toList(activeGroup);
                    ResponseStore.save(requestKey, getApplicationContext(), code, parseKey, activeGroupList, isSuccess);
                    break;
            }
            counter++;
        }

        // All results stay in ResponseStore, so the success result carries no output data.
        return ListenableWorker.Result.success();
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
