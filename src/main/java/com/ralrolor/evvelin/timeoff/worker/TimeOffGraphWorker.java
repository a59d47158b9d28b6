/*
 * Sends a single API request described by the worker's input and saves a successful reply to
 * ResponseStore as an array of LeaveRequest. The reply comes back through the two callbacks, and
 * their fields are read once dispatch returns. It also provides buildRequestKey, which the other
 * workers here use for their cache keys.
 */
package com.ralrolor.evvelin.timeoff.worker;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import evvelin.APIResponse;
import evvelin.libraries.common.business.data.model.timeoff.LeaveRequest;

import java.util.HashMap;

import app.api.dispatch.ApiDispatcher;
import app.errors2.JsonUtils;
import app.main.core.storage.cache.response.ResponseStore;

import androidx.work.Data;

public class TimeOffGraphWorker extends Worker implements APIResponse {

    /**
     * Each callback sets one field and clears the other, so they reflect only the latest reply.
     */
    public String successResponse = null;
    public String errorResponse = null;

    public TimeOffGraphWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    /**
     * Joins api_code and userId with a comma: code 1004 with user "u7" gives "1004,u7", a missing
     * code gives "0,u7", and a null user gives "1004,null".
     */
    public static String buildRequestKey(Data inputData, String userId) {
        String requestKey = inputData.getInt("api_code", 0) + "," + userId;
        return requestKey;
    }

    @Override
    public ListenableWorker.Result doWork() {
        ApiDispatcher validater = new ApiDispatcher();

        Data inputData = getInputData();
        String userId = inputData.getString("user_Id");
        inputData.getString("host");
        String parseKey = inputData.getString("parse_key");
        int code = inputData.getInt("api_code", 0);
        String requestKey = buildRequestKey(inputData, userId);

        // A Failure from dispatch is returned as is, before the callback fields are checked.
        ListenableWorker.Result result = validater.dispatch(inputData, this);
        if (result instanceof ListenableWorker.Result.Failure) {
            ((ListenableWorker.Result.Failure) result).getOutputData().getString("invalid_parameter");
            return result;
        }

        boolean isSuccess = false;
        // A null or empty body is treated as an error, and the failure Data then holds
        // errorResponse, which may be null.
        if(successResponse != null && !successResponse.isEmpty()) {
            isSuccess = true;
        }

        if(isSuccess) {
            LeaveRequest[] leaveRequests = JsonUtils.fromJsonAtKey(successResponse, parseKey, LeaveRequest[].class, (byte) 1, getApplicationContext());
            // The array is stored under "code,userId" with the input's parse_key, and the job
            // succeeds with no output data.
            ResponseStore.save(requestKey, getApplicationContext(), code, parseKey, leaveRequests, isSuccess);
            return ListenableWorker.Result.success();
        } else {
            HashMap<String, Object> errorMap = new HashMap<>();
            errorMap.put("error", errorResponse);
            Data errorData = new Data(errorMap);
            return ListenableWorker.Result.failure(errorData);
        }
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
