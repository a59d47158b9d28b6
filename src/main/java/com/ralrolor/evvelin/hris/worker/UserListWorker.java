/*
 * Runs one API request built entirely from the worker's input data and stores the returned users
 * in the local user table, tagging each with the department_Id input value and the time of the
 * run. The worker passes itself to ApiDispatcher as the callback, so responseStr or errorMsg is
 * set before doWork reads them. A dispatch failure is returned as is, and an empty body gives a
 * failure carrying the error text under error.
 */
package com.ralrolor.evvelin.hris.worker;

import app.apimodel.UsersPayload;
import app.api.dispatch.ApiDispatcher;
import app.data.dao.UserDao;
import app.data.entity.UserDetails;

import android.content.Context;

import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.ralrolor.evvelin.db.PersistenceDatabase;

import evvelin.APIResponse;
import evvelin.libraries.common.business.data.model.common.User;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import app.errors2.JsonUtils;

public class UserListWorker extends Worker implements APIResponse {

    /**
     * Written only by the callbacks below; doWork treats a null or empty responseStr as an error
     * and sends errorMsg out with the failure.
     */
    public String responseStr = null;
    public String errorMsg = null;

    public UserListWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public final Result doWork() {
        Data data = getInputData();
        ApiDispatcher apiDispatcher = new ApiDispatcher();
        Result result = apiDispatcher.dispatch(data, this);
        // The key is spelled department_Id, so the caller must use that exact casing or every
        // stored row gets a null department.
        String department_id = data.getString("department_Id");
        if (result instanceof Result.Failure) {
            ((Result.Failure) result).getOutputData().getString("invalid_parameter");
            return result;
        }
        boolean isSuccess = responseStr != null && !responseStr.isEmpty();
        if (isSuccess) {
            UsersPayload usersPayload = JsonUtils.parseJson(responseStr, UsersPayload.class, (byte) 0, getApplicationContext());
            // A body that parses to null or has no users list gives a failure with no output data
            // and writes nothing.
            if (usersPayload != null && usersPayload.users != null) {
                UserDao userDao = PersistenceDatabase
                        .getInstance(getApplicationContext())
                        .userDao();
                List<UserDetails> details = new ArrayList<>(usersPayload.users.size());
                for (User user : usersPayload.users) {
                    // Null entries are skipped, so details may hold fewer rows than the users
                    // list.
                    if (user == null) continue;
                    details.add(new UserDetails(user, department_id, new Date(System.currentTimeMillis())));
                }

                userDao.insertAll(details);
                result = new Result.Success();
            } else {
                result = new Result.Failure();
            }
        } else {
            HashMap<String, Object> dataMap = new HashMap<>();
            dataMap.put("error", errorMsg);
            Data errorData = new Data(
                    dataMap
            );
            Data.toByteArrayInternal(errorData);
            result = new Result.Failure(
                    errorData
            );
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
