/*
 * Builds the parameters of one API call from a host and an interview id, then turns its outcome
 * into a LiveData update: success posts true to one field and failure posts the error to the
 * other. The two class getters name String and ErrorResponse, the result and error types that
 * onResult receives.
 */
package api;

import androidx.lifecycle.MutableLiveData;
import androidx.work.Data;

import app.api.dispatch.ApiCallback;

import evvelin.libraries.common.business.data.model.common.ErrorResponse;

import java.util.HashMap;

/**
 * Reminds the interview's panel to give feedback (api 1052) and reports the outcome through the
 * two LiveData fields: true on success, the server's error otherwise.
 */
public final class ApiRequestCallback implements ApiCallback<String, ErrorResponse> {
    public final MutableLiveData<Boolean> successLiveData;
    public final MutableLiveData<ErrorResponse> errorLiveData;
    public final String host;
    public final String interviewId;

    public ApiRequestCallback(MutableLiveData<Boolean> successLiveData, MutableLiveData<ErrorResponse> errorLiveData,
                              String host, String interviewId) {
        this.successLiveData = successLiveData;
        this.errorLiveData = errorLiveData;
        this.host = host;
        this.interviewId = interviewId;
    }

    @Override
    public Data buildRequest() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("host", this.host);
        params.put("interview_id", this.interviewId);
        params.put("api_code", 1052);
        return new Data(params);
    }

    @Override
    public Class<String> getResultClass() {
        return String.class;
    }

    @Override
    public Class<ErrorResponse> getErrorClass() {
        return ErrorResponse.class;
    }

    @Override
    public void onResult(boolean success, String result, ErrorResponse error) {
        if (success) {
            this.successLiveData.postValue(true);
        } else {
            this.errorLiveData.postValue(error);
        }
    }
}
