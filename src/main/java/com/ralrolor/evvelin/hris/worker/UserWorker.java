/*
 * Fetches one user through ApiDispatcher, using the worker's input data as the request, and
 * updates that user's stored row. The worker is its own callback, so responseStr or errorMsg is
 * filled before doWork checks them, and the user object is read from the user field of the
 * response body. A server error comes back as a failure whose output holds the error text under
 * error.
 */
package com.ralrolor.evvelin.hris.worker;

import app.api.dispatch.ApiDispatcher;
import app.data.entity.UserDetails;

import android.content.Context;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.ralrolor.evvelin.db.PersistenceDatabase;

import evvelin.APIResponse;
import evvelin.libraries.common.business.data.model.common.User;

import java.util.Date;
import java.util.HashMap;

import app.errors2.JsonUtils;

public class UserWorker extends Worker implements APIResponse {
    public String responseStr = null;
    public String errorMsg = null;

    public UserWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public final ListenableWorker.Result doWork() {
        Data inputData = getInputData();
        ApiDispatcher apiDispatcher = new ApiDispatcher();
        ListenableWorker.Result result = apiDispatcher.dispatch(inputData, this);
        if (result instanceof Result.Failure) {
            ((Result.Failure) result).getOutputData().getString("invalid_parameter");
            return result;
        }
        boolean isSuccess = responseStr != null && !responseStr.isEmpty();
        if (isSuccess) {
            User user = JsonUtils.parseJsonField(responseStr, "user", User.class, (byte) 0, getApplicationContext());
            // A body without a parsable user field fails with no output data and changes nothing
            // in the database.
            if(user ==null) return new Result.Failure();

            // The department is left null here, unlike in UserListWorker, and the current time is
            // stamped on the row.
            UserDetails details = new UserDetails(user, null, new Date(System.currentTimeMillis()));
            PersistenceDatabase.getInstance(getApplicationContext())
                    .userDao()
                    .updateUser(details);
            result = new Result.Success();
        } else {
            HashMap<String, Object> dataMap = new HashMap<>();
            dataMap.put("error", errorMsg);
            Data errorData = new Data(dataMap);
            Data.toByteArrayInternal(errorData);
            result = new Result.Failure(errorData);
        }
        return result;
    }

    @Override
    public final void onSuccessResponse(String response) {
        this.responseStr = response;
    }

    @Override
    public final void onErrorResponse(String response) {
        this.errorMsg = response;
    }
}
