/*
 * Runs one login request in the background through ApiDispatcher. Its callbacks, onSuccessResponse
 * and onErrorResponse, leave either loginToken or errorMessage set. doWork reads those fields
 * right after dispatch returns and parses a LoginResponse at the input's parse_key. For known
 * api_code values it saves the session and tracks the login method. The result is Success, or
 * Failure carrying the error text under error.
 */
package com.ralrolor.evvelin.login.worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.api.dispatch.ApiDispatcher;
import app.errors2.JsonUtils;

import com.ralrolor.evvelin.application.EvveLin;

import evvelin.APIResponse;
import evvelin.features.login.ui.common.analytics.LoginAnalyticsEvents;
import evvelin.libraries.common.business.data.model.common.LoginResponse;

import startup.SessionManager;

public class LoginWorker extends Worker implements APIResponse {

  public String loginToken   = null,
                errorMessage = null;

  public LoginWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
    super(context, workerParams);
  }

  @Override
  public final void onSuccessResponse(String freshServiceData) {
    this.loginToken = freshServiceData;
    errorMessage = null;
  }

  @Override
  public final void onErrorResponse(String error) {
    errorMessage = error;
    loginToken = null;
  }

  @NonNull
  @Override
  public final Result doWork() {
    ApiDispatcher dispatcher = new ApiDispatcher();
    Data data = getInputData();
    int apiCode = data.getInt("api_code", 0);
    Result result = dispatcher.dispatch(data, this);
    // A failure from the dispatcher itself is returned unchanged, before any field is read.
    if (result instanceof Result.Failure) {
      ((Result.Failure) result).getOutputData().getString("invalid_parameter");
      return result;
    }
    String parseKey = data.getString("parse_key");
    // An empty response body fails just like a missing one.
    boolean success = loginToken != null && !loginToken.isEmpty();
    String host = data.getString("host");
    if (success) {
      LoginResponse loginResponse = JsonUtils.fromJsonAtKey(loginToken, parseKey, LoginResponse.class, (byte) 1, getApplicationContext());
      if (loginResponse == null) {
        result = failureResult(errorMessage);
      } else {
        // api_code picks the method label; for example 1081 gives qr_code. Any other code,
        // including the default 0, still returns Success but saves no session and tracks nothing.
        switch (apiCode) {
          case 1081:
            trackLoginSuccess(loginResponse, getApplicationContext(), host, "qr_code");
            break;
          case 1054:
            trackLoginSuccess(loginResponse, getApplicationContext(), host, "username_password");
            break;
          case 1055:
            trackLoginSuccess(loginResponse, getApplicationContext(), host, "Google_sign_in");
            break;
        }
        result = new Result.Success();
      }
    } else result = failureResult(errorMessage);
    return result;
  }

  /**
   * The session is saved before tracking. The context's application must be a EvveLin, or the
   * cast throws.
   */
  public final void trackLoginSuccess(LoginResponse loginResponse, Context context, String host, String loginUsername_password) {
    SessionManager.getInstance().saveLogin(context, loginResponse, host);
    EvveLin evveLin = (EvveLin) context.getApplicationContext();
    evveLin.analytics.track(new LoginAnalyticsEvents.LoginSuccessEvent(loginUsername_password));
  }

  public final Result failureResult(String error) {
    Data.Builder builder = new Data.Builder();
    // A null error is stored as a null value under the same key.
    builder.putString("error", error);
    Data outputData = builder.build();
    return new Result.Failure(outputData);
  }
}
