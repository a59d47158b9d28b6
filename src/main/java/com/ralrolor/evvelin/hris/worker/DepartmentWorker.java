/*
 * Background job that syncs two lists from the server into the local database. It dispatches the
 * worker's own input data first and stores the job roles that come back, then sends a second
 * request built from the same host with api_code 1067 and stores the user filters. Each response
 * arrives through onSuccessResponse or onErrorResponse, which set pendingUrl and errorMessage.
 * doWork reads those fields right after dispatch returns, so it relies on the callback having run
 * by then. It succeeds with a data_count output only after both steps pass.
 */
package com.ralrolor.evvelin.hris.worker;

import app.apimodel.JobRolePayload;
import app.apimodel.UserFilter;
import app.apimodel.UserFilterListPayload;

import android.content.Context;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.ralrolor.evvelin.db.PersistenceDatabase;

import evvelin.APIResponse;
import evvelin.libraries.common.business.data.model.recruit.JobRole;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.api.dispatch.ApiDispatcher;
import app.data.dao.DepartmentDao;
import app.data.dao.UserFilterItemDao;
import app.data.entity.JobRoleItem;
import app.data.entity.ListItem;
import app.errors2.JsonUtils;

public class DepartmentWorker extends Worker implements APIResponse {

    /**
     * Holds the body of the latest successful response, not a URL; it is null after an error.
     */
    public String pendingUrl = null;
    public String errorMessage = null;

    public DepartmentWorker(Context context, WorkerParameters workerParameters) {
        super(context, workerParameters);
    }

    @Override
    public final ListenableWorker.Result doWork() {
        // taskCounter indexes parameters: 0 is the job-role request, 1 is the user-filter request,
        // and 2 means both are done.
        int taskCounter = 0;
        int totalDataCount = 0;
        String host = getInputData().getString("host");
        HashMap<String, Object> userFilterParameters = new HashMap<>();
        userFilterParameters.put("host", host);
        userFilterParameters.put("api_code", 1067);
        Data[] parameters = {getInputData(), new Data(userFilterParameters)};
        ApiDispatcher dispatcher = new ApiDispatcher();
        PersistenceDatabase persistenceDatabase = PersistenceDatabase.getInstance(getApplicationContext());
        while (true) {
            // data_count reports only the stored job roles; the user-filter step never adds to it.
            if (taskCounter == 2) {
                HashMap<String, Object> outputDataMap = new HashMap<>();
                outputDataMap.put("data_count", totalDataCount);
                return new Result.Success(new Data(outputDataMap));
            }
            Result result = dispatcher.dispatch(parameters[taskCounter], this);
            // A failure from the dispatcher itself ends the work with that result unchanged.
            if (result instanceof Result.Failure) {
                Result.Failure failure = (Result.Failure) result;
                failure.getOutputData().getString("invalid_parameter");
                return result;
            }
            // An empty or null body counts as an error and ends the work with errorMessage under
            // the "error" key.
            boolean sucess = pendingUrl != null && !pendingUrl.isEmpty();
            if (sucess) {
                if (taskCounter == 0) {
                    // A body that parses to null fails the work outright, before anything is
                    // deleted.
                    JobRolePayload jobRolePayload = JsonUtils.fromJsonHandlingAuth(pendingUrl, JobRolePayload.class, (byte) 0, getApplicationContext());
                    if (jobRolePayload == null) {
                        return Result.failure();
                    }
                    List<JobRole> jobRoles = jobRolePayload.jobRoles;
                    if (jobRoles == null) {
                        totalDataCount = 0;
                    } else {
                        DepartmentDao departmentDao = persistenceDatabase.departmentDao();
                        List<String> keys = new ArrayList<>(jobRoles.size());
                        for (JobRole jobRole : jobRoles) {
                            // Example: roles A, B and one with a null id give keys [A, B]; rows
                            // outside those ids are deleted, then all three roles are inserted and
                            // data_count becomes 3.
                            if (jobRole != null && jobRole.getId() != null) {
                                keys.add(jobRole.getId());
                            }
                        }
                        // Deletes before inserting so roles the server no longer returns disappear
                        // from the table.
                        departmentDao.deleteNotIn(keys);
                        List<JobRoleItem> jobRoleItems = new ArrayList<>(jobRoles.size());
                        for (JobRole jobRole : jobRoles) {
                            if (jobRole != null) {
                                jobRoleItems.add(new JobRoleItem(jobRole));
                            }
                        }
                        departmentDao.insert(jobRoleItems);
                        totalDataCount = jobRoleItems.size();
                    }
                } else {
                    UserFilterListPayload userFilterListPayload = JsonUtils.fromJsonHandlingAuth(pendingUrl, UserFilterListPayload.class, (byte) 0, getApplicationContext());
                    // A missing or empty filter list leaves the stored filters untouched.
                    if (userFilterListPayload != null && userFilterListPayload.userFilters != null &&
                            !userFilterListPayload.userFilters.isEmpty()) {
                        UserFilterItemDao userFilterItemDao = persistenceDatabase.userFilterItemDao();
                        List<String> keys = new ArrayList<>(userFilterListPayload.userFilters.size());
                        for (UserFilter userFilter : userFilterListPayload.userFilters) {
                            if (userFilter != null) {
                                keys.add(String.valueOf(userFilter.id));
                            }
                        }
                        // Removes the rows with the incoming ids before inserting them again, so
                        // this step replaces matching filters but keeps filters the server did not
                        // send.
                        userFilterItemDao.deleteByIds(keys);
                        UserFilterItemDao userFilterItemDao2 = persistenceDatabase.userFilterItemDao();
                        List<ListItem> userFilterItems = new ArrayList<>(userFilterListPayload.userFilters.size());
                        for (UserFilter userFilter : userFilterListPayload.userFilters) {
                            if (userFilter != null) {
                                userFilterItems.add(new ListItem(userFilter));
                            }
                        }
                        userFilterItemDao2.insertAll(userFilterItems);
                    }
                }
                // Advances only after a successful, non-empty response.
                taskCounter++;
            } else {
                Map<String, Object> outputDataMap2 = new HashMap<>();
                outputDataMap2.put("error", errorMessage);
                Data data = new Data(outputDataMap2);
                Data.toByteArrayInternal(data);
                return new Result.Failure(data);
            }
        }
    }

    @Override
    public final void onSuccessResponse(String response) {
        // Each callback clears the other field so doWork sees only the latest outcome.
        this.pendingUrl = response;
        this.errorMessage = null;
    }

    @Override
    public final void onErrorResponse(String message) {
        this.errorMessage = message;
        this.pendingUrl = null;
    }

}
