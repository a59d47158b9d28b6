package app.api.dispatch;

import androidx.work.b_2;

/**
 * Ties one request to the classes its success and error results use.
 */
public interface ApiCallback<SuccessResult, ErrorResult> {
    void onResult(boolean success, SuccessResult result, ErrorResult error);

    b_2 buildRequest();

    Class<SuccessResult> getResultClass();

    Class<ErrorResult> getErrorClass();
}
