/*
 * Runs API calls in WorkManager and hands parsed results back to an ApiCallback. enqueue builds
 * the input Data from the callback and keys it by the api code plus a hash of all input entries.
 * It holds a RequestState for that key in a static map, counts the callers waiting on it, then
 * enqueues the work and observes its WorkInfo. doWork recomputes the same key, dispatches the
 * call, and the dispatcher stores the raw response and outcome through onSuccessResponse or
 * onErrorResponse; doWork then parses the response into the held state and reports success and
 * api_key in its output. onRequestWorkInfo uses that api_key to find the state and serve the
 * callback.
 */
package com.ralrolor.evvelin.worker;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.api.dispatch.ApiCallback;
import app.api.dispatch.ApiDispatcher;
import app.errors2.JsonUtils;

import evvelin.APIResponse;

import java.util.concurrent.ConcurrentHashMap;

import java.util.HashMap;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

public class APIRequestWorkerManager extends Worker implements APIResponse {

    /**
     * Set by doWork before dispatching so that the response callbacks can write the raw body into
     * the shared state.
     */
    public RequestState currentState;
    /**
     * Stays false unless onSuccessResponse runs during the dispatch.
     */
    public boolean success = false;

    /**
     * Keyed by buildCacheKey. Identical requests share one state, which is written by the worker
     * and read by the observers.
     */
    public static final ConcurrentHashMap<String, RequestState> requestStates =
            new ConcurrentHashMap<>();

    /**
     * Number of callers still waiting on each key; the state is dropped once the last one has been
     * served.
     */
    public static final ConcurrentHashMap<String, Integer> requestCounts =
            new ConcurrentHashMap<>();

    public APIRequestWorkerManager(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    public static String buildCacheKey(Data requestData) {
        int apiCode = requestData.getInt("api_code", 0);
        // The hash covers every input entry, api_code included. For example, api code 1002 with a
        // map hash of 12345 gives "1002,12345".
        int apiPayloadHash = requestData.getKeyValueMap().hashCode();

        return apiCode + "," + String.valueOf(apiPayloadHash);
    }

    /**
     * The key the time-off workers store a response under (TimeOffGraphWorker.buildRequestKey): the api code and the
     * user id joined by a comma, e.g. "1002,42".
     */
    public static String buildApiRequestKey(int apiCode, String userId) {
        return apiCode + "," + userId;
    }

    public static OneTimeWorkRequest enqueueRequest(Data data, String requestId) {
        final OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(APIRequestWorkerManager.class)
                .setInputData(data)
                .addTag(requestId)
                .build();
        WorkManager.getInstance().enqueue(request);

        return request;
    }

    public static OneTimeWorkRequest enqueue(ApiCallback callback, LifecycleOwner lifecycleOwner, byte flags) {
        final Data data = callback.buildRequest();
        final String requestKey = buildCacheKey(data);

        RequestState requestState = requestStates.get(requestKey);
        // An existing state is reused, so the error type, result type and flags of the first
        // caller apply to all identical requests that are pending at the same time.
        requestStates.put(requestKey, requestState == null
                ? new RequestState(callback.getErrorClass(), callback.getResultClass(), flags)
                : requestState);

        Integer requestCount = requestCounts.get(requestKey);
        // The count is raised before enqueueing so that an early finish cannot drop the state
        // while this caller still waits on it.
        requestCounts.put(requestKey, (requestCount == null ? 0 : requestCount) + 1);

        final OneTimeWorkRequest request = enqueueRequest(data, callback.getResultClass().getSimpleName());

        final LiveData statusLiveData = WorkManager.getInstance().getWorkInfoByIdLiveData(request.getId());

        // With no lifecycle owner there is nothing to observe with, so the callback immediately
        // gets a failure with null results and this caller's count is released while the work
        // still runs. A count of 2 becomes 1; a count of 1 removes both entries.
        if (lifecycleOwner == null) {
            callback.onResult(false, null, null);
            Integer pending = requestCounts.get(requestKey);
            if (pending == null || pending <= 1) {
                requestStates.remove(requestKey);
                requestCounts.remove(requestKey);
            } else {
                requestCounts.put(requestKey, pending - 1);
            }
        } else {
            // LiveData calls this observer on every state change, not only when the work finishes.
            statusLiveData.observe(lifecycleOwner, info -> onRequestWorkInfo(callback, (WorkInfo) info));
        }

        return request;
    }

    /**
     * Once the work has finished, the callback gets the outcome ("success" in the output data) and
     * the parsed results held for its "api_key"; the held state is dropped when its last pending
     * observer has been served. Without held state the callback is not called.
     */
    public static void onRequestWorkInfo(ApiCallback callback, WorkInfo workInfo) {
        // ENQUEUED, RUNNING and BLOCKED updates are ignored; only a finished state carries the
        // output.
        if (workInfo == null || !workInfo.getState().isFinished()) {
            return;
        }
        Data outputData = workInfo.getOutputData();
        boolean success = outputData.getBoolean("success", false);
        String apiKey = outputData.getString("api_key");
        RequestState requestState = apiKey == null ? null : requestStates.get(apiKey);
        if (requestState == null) {
            return;
        }
        callback.onResult(success, requestState.parsedSuccess, requestState.parsedFailure);
        Integer count = requestCounts.get(apiKey);
        // For example, a count of 3 is stored as 2 and the state is kept; a count of 1, or no
        // count, removes both entries.
        if (count != null && count - 1 != 0) {
            requestCounts.put(apiKey, count - 1);
            return;
        }
        requestStates.remove(apiKey);
        requestCounts.remove(apiKey);
    }

    @Override
    public final ListenableWorker.Result doWork() {
        final ApiDispatcher dispatcher = new ApiDispatcher();
        final Data requestData = getInputData();
        final int apiCode =
                requestData.getInt("api_code", 0);
        final String requestKey = buildCacheKey(requestData);

        // This is null when the request was enqueued through enqueueRequest alone or its state was
        // already removed; the response is then neither stored nor parsed.
        currentState = requestStates.get(requestKey);

        // The dispatcher reports the response through onSuccessResponse / onErrorResponse
        ListenableWorker.Result dispatchResultStatus =
                dispatcher.dispatch(requestData, this);

        // On dispatch failure nothing is parsed, but the output still carries success and api_key
        // so that the observer can find the held state.
        if (dispatchResultStatus instanceof ListenableWorker.Result.Failure) {
            ListenableWorker.Result.Failure failureStatus
                    = (ListenableWorker.Result.Failure) dispatchResultStatus;

            failureStatus.getOutputData().getString("invalid_parameter");

            HashMap<String, Object> outputMap = new HashMap<>();
            outputMap.put("success", success);
            outputMap.put("api_code", apiCode);
            outputMap.put("api_key", requestKey);

            final Data output = new Data(outputMap);
            Data.toByteArrayInternal(output);

            if (currentState != null) {
                // If the entry was removed in the meantime, for instance by a caller without a
                // lifecycle owner, this puts the state back under its key.
                requestStates.put(requestKey, currentState);
            }
            return new ListenableWorker.Result.Failure(output);
        } else {
            // parse_key names the JSON key whose value holds the success payload.
            final String SUCCESS_KEY = requestData.getString("parse_key");

            HashMap<String, Object> outputMap = new HashMap<>();
            outputMap.put("success", success);
            outputMap.put("api_code", apiCode);
            outputMap.put("api_key", requestKey);

            final Data output = new Data(outputMap);
            Data.toByteArrayInternal(output);

            if (currentState != null) {
                final Context context = getApplicationContext();

                Object parsedSuccess = null;
                // Both parsed fields are overwritten on every run, so a state reused by an
                // identical request never keeps the other outcome's object.
                if (success) {
                    RequestState successState = requestStates.get(requestKey);
                    if (successState != null) {
                        // String results are kept raw, anything else is parsed from JSON
                        Class successType = successState.successType;
                        parsedSuccess = successType == String.class
                                ? successType.cast(successState.response)
                                : JsonUtils.fromJsonAtKey(successState.response, SUCCESS_KEY,
                                successType, (byte) 1, context);
                    }
                }
                currentState.parsedSuccess = parsedSuccess;

                Object parsedFailure = null;
                if (!success) {
                    RequestState failureState = requestStates.get(requestKey);
                    if (failureState != null) {
                        Class errorType = failureState.errorType;
                        parsedFailure = errorType == String.class
                                ? errorType.cast(failureState.response)
                                : JsonUtils.fromJsonHandlingAuth(failureState.response, errorType,
                                failureState.flags, context);
                    }
                }
                currentState.parsedFailure = parsedFailure;

                if (success) {
                    Object successObject = currentState.parsedSuccess;
                }

                requestStates.put(requestKey, currentState);
            }

            // The work succeeds even when the API reported an error; the "success" value in the
            // output tells the two cases apart.
            return new ListenableWorker.Result.Success(output);
        }
    }

    @Override
    public final void onErrorResponse(String response){
        success = false;

        // Without a held state only the outcome flag is recorded.
        if (currentState != null) {
            currentState.response = response;
        }
    }

    @Override
    public final void onSuccessResponse(String response){
        success = true;

        if (currentState != null) {
            currentState.response = response;
        }
    }

    /**
     * Per-key holder of the expected error and result types, the raw response body and the parsed
     * objects handed to the callback.
     */
    public static final class RequestState {
        final public Class errorType;
        final public Class successType;
        public byte flags;

        public String response = null;
        public Object parsedSuccess = null;
        public Object parsedFailure = null;

        public RequestState(Class errorType, Class successType, byte flags) {
            this.errorType = errorType;
            this.successType = successType;
            this.flags = flags;
        }

        @Override
        public final String toString() {
            // Returns the raw response, which is null until a response has been stored.
            return response;
        }
    }
}
