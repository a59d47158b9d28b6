package login;

import android.support.v4.media.d_2;

import androidx.lifecycle.v_2;
import androidx.work.b_2;

import app.api.dispatch.ApiCallback;

import evvelin.libraries.common.business.data.model.common.ErrorResponse;

import java.util.HashMap;

import app.recruit.model.CandidateActionData;

/**
 * Routes the call's outcome to one of two holders: the result to successData, the error to
 * errorData.
 */
public final class LoginRequest implements ApiCallback {

    public final v_2 successData;
    public final v_2 errorData;
    public final String host;
    public final String applicationId;

    public LoginRequest(v_2 successData, v_2 errorData, String host, String applicationId) {
        this.successData = successData;
        this.errorData = errorData;
        this.host = host;
        this.applicationId = applicationId;
    }

    @Override
    public final b_2 buildRequest() {
        // The same host and application_id map is passed twice to d_2.b.
        HashMap queryParams = d_2.e("host", host, "application_id", applicationId);
        return d_2.b(1023, queryParams, "api_code", queryParams);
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
        // Both casts run before the branch, so data and error must match the declared result and
        // error classes even when only one is used; null passes either cast.
        CandidateActionData result = (CandidateActionData) data;
        ErrorResponse errorResult = (ErrorResponse) error;
        if(isSuccess) {
            successData.setValue(result);
        } else {
            errorData.setValue(errorResult);
        }
    }
}
