/*
 * Bundles a host and application id into a request for the API dispatcher and routes the reply
 * into one of two LiveData holders: buildRequest supplies the parameters, getResultClass and
 * getErrorClass tell the dispatcher which models to decode, and onResult publishes the decoded
 * object.
 */
package login;


import androidx.lifecycle.MutableLiveData;
import androidx.work.Data;

import app.api.dispatch.ApiCallback;

import evvelin.libraries.common.business.data.model.common.ErrorResponse;

import java.util.HashMap;

import app.recruit.model.CandidateActionData;

public final class LoginRequest implements ApiCallback {

    public final MutableLiveData successData;
    public final MutableLiveData errorData;
    public final String host;
    public final String applicationId;

    public LoginRequest(MutableLiveData successData, MutableLiveData errorData, String host, String applicationId) {
        this.successData = successData;
        this.errorData = errorData;
        this.host = host;
        this.applicationId = applicationId;
    }

    @Override
    public final Data buildRequest() {
        HashMap queryParams = new HashMap();
        queryParams.put("host", host);
        queryParams.put("application_id", applicationId);
        queryParams.put("api_code", 1023);
        return new Data(queryParams);
    }

    @Override
    public final Class<CandidateActionData> getResultClass() {
        return CandidateActionData.class;
    }

    @Override
    public final Class<ErrorResponse> getErrorClass() {
        return ErrorResponse.class;
    }

    @Override
    public final void onResult(boolean isSuccess, Object data, Object error) {
        // Both casts run before the branch, so each argument must be null or of its declared model
        // type even on the side that is not used; setValue also has to be called on the main
        // thread.
        CandidateActionData result = (CandidateActionData) data;
        ErrorResponse errorResult = (ErrorResponse) error;
        if(isSuccess) {
            successData.setValue(result);
        } else {
            errorData.setValue(errorResult);
        }
    }
}
