package com.ralrolor.evvelin.timeoff.worker;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.ralrolor.evvelin.timeoff.model.UserGroup;
import com.ralrolor.evvelin.worker.APIRequestWorkerManager;

import evvelin.APIResponse;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.main.core.feature.calendar.CalendarItem;
import app.main.core.model.leave.LeavePolicy;
import app.main.core.model.leave.LeaveRequest;
import app.main.core.model.leave.LeaveSettings;
import app.main.core.model.reflect.UserGroupListToken;
import app.main.core.parse.json.ResponseParser;
import app.main.core.request.ApiRequestHandler;
import app.main.core.storage.cache.response.ResponseStore;
import app.main.util.AppUtils;
import app.shared.helper.data.DataMaps;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.impl.WorkManagerImpl;

import v.i.b.i;

/**
 * Chains up to six requests, with each response choosing the input of the next, and caches every
 * parsed response. On success it returns no output data.
 */
public class TimeOffWorker extends Worker implements APIResponse {

    public String successResponse = null;
    public String errorResponse = null;

    public TimeOffWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    public static OneTimeWorkRequest enqueue(Data data, Context context) {
        OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(TimeOffWorker.class).setInputData(data).addTag("TimeOffWorker").build();
        WorkManagerImpl.getInstance(context).enqueue(workRequest);
        return workRequest;
    }

    @Override
    public ListenableWorker.Result doWork() {
        ApiRequestHandler validater = new ApiRequestHandler();
        Data inputData = getInputData();
        String data = inputData.getString("host");
        String userId = inputData.getString("user_Id");
        // This is set from the calendar item's id in the 1057 case and passed to createGroupsInput
        // in the 1004 case. It stays empty if no 1057 response came first.
        String leavePolicyId = "";
        int counter = 0;

        // Each response decides the input of the next request.
        while(counter < 6) {
            // There are at most six passes. The loop ends early only when a request fails or
            // returns an empty body.
            String parseKey = inputData.getString("parse_key");
            // Every request in the chain is keyed with the user id from the original input.
            String requestKey = APIRequestWorkerManager.requestKeyFor(inputData, userId);
            int code = inputData.getInt("api_code", 0);
            ListenableWorker.Result result = validater.performRequest(inputData, this);
            if (result instanceof ListenableWorker.Result.Failure) {
                ((ListenableWorker.Result.Failure) result).getOutputData().getString("invalid_parameter");
                return result;
            }

            boolean isSuccess = false;
            // An empty body counts as a failure, the same as a missing one.
            if(successResponse != null && !successResponse.isEmpty()) {
                isSuccess = true;
            }

            if(!isSuccess) {
                // The error text is returned under the key "error" and ends the chain.
                Data errorData = DataMaps.buildData(DataMaps.singleEntryMap("error", errorResponse));
                return ListenableWorker.Result.failure(errorData);
            }
            switch (code) {
                case 1057:
                    CalendarItem calendarItem = (CalendarItem) ResponseParser.parse(successResponse, parseKey, CalendarItem.class, (byte) 1, e_3);
                    // This is the calendar item's own id, not the id of its leave policy used in
                    // the next request.
                    leavePolicyId = calendarItem.id;
                    ResponseStore.save(requestKey, e_3, code, parseKey, calendarItem, isSuccess);
                    // The next request fetches that leave policy with code 1002, parsed under
                    // "leave_policy". The policy id is stored in the map as a string.
                    HashMap map = DataMaps.twoEntryMap("host", data, "policy_Id", String.valueOf(calendarItem.leavePolicy.id));
                    // The code is stored as an int, matching the numeric api_code read at the top
                    // of the loop.
                    map.put("api_code", 1002);
                    map.put("parse_key", "leave_policy");
                    inputData = new Data.Builder().putAll(map).build();
                    break;
                case 1002:
                    LeavePolicy leavePolicy = (LeavePolicy) ResponseParser.parse(successResponse, parseKey, LeavePolicy.class, (byte) 1, e_3);
                    ResponseStore.save(requestKey, e_3, code, parseKey, leavePolicy, isSuccess);
                    inputData = AppUtils.createLeaveSettingsInput(data);
                    break;
                case 1001:
                    LeaveSettings requestSettings = (LeaveSettings) ResponseParser.parse(successResponse, parseKey, LeaveSettings.class, (byte) 1, e_3);
                    ResponseStore.save(requestKey, e_3, code, parseKey, requestSettings, isSuccess);
                    inputData = AppUtils.createLeaveRequestsInput(data);
                    break;
                case 1004:
                    LeaveRequest[] requests = (LeaveRequest[]) ResponseParser.parse(successResponse, parseKey, LeaveRequest[].class, (byte) 1, e_3);
                    ResponseStore.save(requestKey, e_3, code, parseKey, requests, isSuccess);
                    inputData = AppUtils.createGroupsInput(data, leavePolicyId);
                    break;
                case 1088:
                    Type groupType = new UserGroupListToken().getType();
                    // The groups are parsed under the fixed key "groups". parseKey is used only
                    // for the cache entry.
                    List<UserGroup> userGroupList = (List<UserGroup>) ResponseParser.parseWithType(successResponse, "groups", groupType);
                    i.b(userGroupList, "userGroupList");
                    // Keeps only the groups that are not deleted.
                    ArrayList<UserGroup> activeGroup = new ArrayList<>();
                    for(Object group : userGroupList) {
                        if(!((UserGroup)group).getDeleted()) {
                            activeGroup.add((UserGroup)group);
                        }
                    }
                    List activeGroupList = v.f.c.h(v.f.c.l(activeGroup));
                    ResponseStore.save(requestKey, e_3, code, parseKey, activeGroupList, isSuccess);
                    break;
            }
            counter++;
        }

        // All results live only in ResponseStore, and success carries no output data.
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
