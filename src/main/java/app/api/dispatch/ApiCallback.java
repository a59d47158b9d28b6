/*
 * Contract pairing a work request payload with typed delivery of a success or error result.
 */
package app.api.dispatch;

import androidx.work.Data;

public interface ApiCallback<SuccessResult, ErrorResult> {
    void onResult(boolean success, SuccessResult result, ErrorResult error);

    Data buildRequest();

    Class<SuccessResult> getResultClass();

    Class<ErrorResult> getErrorClass();
}
