/*
 * Fetches the user's session in the background and, for users not yet registered, registers the
 * device for push notifications in the same run. Each pass hands the input Data to ApiDispatcher,
 * whose callbacks leave sessionToken or errorMessage set. A 1056 pass parses a SessionResponse,
 * stores it and may swap in 1059 Data for a second pass. The user fields filled on the first pass
 * become the output, so a failed push registration still ends in Success.
 */
package com.ralrolor.evvelin.login.worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.api.dispatch.ApiDispatcher;
import app.data.entity.SessionState;
import app.employee.form.EmployeeFormSections;
import app.errors2.JsonUtils;

import com.ralrolor.evvelin.application.EvveLin;
import com.ralrolor.evvelin.db.PersistenceDatabase;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import evvelin.APIResponse;
import evvelin.Evvelin;
import evvelin.features.login.ui.common.analytics.LoginAnalyticsEvents;
import evvelin.features.login.ui.common.analytics.LoginAnalyticsUtil;
import evvelin.libraries.common.business.data.model.common.SessionResponse;
import evvelin.libraries.common.business.data.model.common.User;

import java.util.HashMap;


import prefs.AppPreferences;

import androidx.work.OneTimeWorkRequest;

import androidx.work.WorkManager;

import startup.SessionManager;

public class SessionWorker extends Worker implements APIResponse {

  /**
   * Reset by each callback so only the latest response is seen; the second pass overwrites what
   * the first stored.
   */
  public String         sessionToken = null,
                        errorMessage = null;

  public String         userId       = null,
                        domainName   = null;
  public EvveLin      app;
  public boolean        isVendor     = false;

  public SessionWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
    super(context, workerParams);
    // The cast requires the application to be EvveLin; app supplies analytics.
    app = (EvveLin) context.getApplicationContext();
  }

  /**
   * The tag lets callers find this work by tag, and the returned request's id can be used to watch
   * its result.
   */
  public static OneTimeWorkRequest enqueue(Data inputData, Context context) {
    OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(SessionWorker.class)
            .setInputData(inputData)
            .addTag("SessionWorker")
            .build();
    WorkManager mWorkManager = WorkManager.getInstance(context);
    mWorkManager.enqueue(workRequest);
    return workRequest;
  }

  @Override
  public final void onSuccessResponse(String freshServiceData) {
    this.sessionToken = freshServiceData;
    errorMessage = null;
  }

  @Override
  public final void onErrorResponse(String error) {
    errorMessage = error;
    sessionToken = null;
  }

  @NonNull
  @Override
  public final Result doWork() {
    ApiDispatcher dispatcher = new ApiDispatcher();
    Data data = getInputData();
    Result result;
    // At most two passes: the session call, then the optional push registration.
    for (int i = 0; i < 2; i++) {
      String parseKey = data.getString("parse_key");
      result = dispatcher.dispatch(data, this);
      if (result instanceof Result.Failure) {
        ((Result.Failure) result).getOutputData().getString("invalid_parameter");
        return result;
      }
      // Read inside the loop because data is replaced before the second pass.
      int apiCode = data.getInt("api_code", 0);
      boolean success = sessionToken != null && !sessionToken.isEmpty();

      switch (apiCode) {
        case 1056:
          if (!success) {
            return failureResult(errorMessage);
          } else {
            SessionResponse sessionResponse = JsonUtils.fromJsonAtKey(sessionToken, parseKey, SessionResponse.class, (byte) 1,
                getApplicationContext());
            // A missing response, session or user is handled as unauthorised: logoutOnUnauthorised
            // runs before the failure is returned.
            if (sessionResponse == null || sessionResponse.session == null || sessionResponse.session.user == null) {
              JsonUtils.logoutOnUnauthorised(getApplicationContext());
              return failureResult(errorMessage);
            } else {
              SessionResponse.Session session = sessionResponse.session;
              User user = session.user;
              userId = user.id;
              domainName = session.account.fullDomain;
              // Vendors return right away, so their session is not stored and no push registration
              // is made.
              isVendor = user.userCategory == User.USER_CATEGORY_VENDOR;
              FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
              crashlytics.setUserId(userId);
              if (isVendor) {
                return successResult(userId, domainName, isVendor);
              } else {
                // setSession runs before sessionData is read; that state is then serialized for
                // Evvelin, inserted through sessionDao and used to identify the user to analytics.
                SessionManager sessionManager = SessionManager.getInstance();
                sessionManager.setSession(sessionResponse);
                SessionState sessionState = sessionManager.sessionData;
                Evvelin.setSession(EmployeeFormSections.toJson(sessionState.sessionResponse));
                PersistenceDatabase.getInstance(getApplicationContext()).sessionDao().insert(sessionState);
                app.analytics.identify(LoginAnalyticsUtil.INSTANCE.getFTAnalyticsIdentity(session));
                AppPreferences appPreferences = AppPreferences.INSTANCE;
                // Once this key is present the push step is skipped and the session result returns
                // at once.
                if (!appPreferences.contains("registered_for_push_notifications")) {
                  // Second pass registers the device for push notifications.
                  User sessionUser = session.user;
                  String irisUrl = session.account.irisUrl;
                  // A missing FCM token is sent as an empty string.
                  String fcmToken = appPreferences.getString("ft_fcm_token", "");
                  String irisJWTSecret = sessionUser.irisJWTSecret;
                  String accountId = session.account.id;
                  String sessionUserId = sessionUser.id;
                  HashMap map = new HashMap();
                  map.put("host", irisUrl);
                  map.put("account_id", accountId);
                  map.put("user_Id", sessionUserId);
                  map.put("device_type", "android");
                  map.put("json_web_token", irisJWTSecret);
                  map.put("device_token", fcmToken);
                  map.put("api_code", 1059);
                  // The new Data has no parse_key, which the push pass does not use; the user
                  // fields already set stay for the final result.
                  data = new Data(map);
                  continue;
                } else {
                  return successResult(userId, domainName, isVendor);
                }
              }
            }
          }
        // Each branch of the 1056 case returns or continues, so it never falls into this case. The
        // push outcome is only recorded in preferences and analytics; the loop then ends at the
        // success result.
        case 1059:
          if (success) {
            AppPreferences.INSTANCE.setRegisteredForPushNotifications(true);
          } else {
            AppPreferences.INSTANCE.setRegisteredForPushNotifications(false);
            app.analytics.track(new LoginAnalyticsEvents.PushNotificationFailureEvent("PushNotificationRegister"));
          }
      }
    }
    // Built from the first pass's fields. When api_code matches neither case, both passes send the
    // same Data and the user fields stay null.
    result = successResult(userId, domainName, isVendor);
    return result;
  }

  public final Result successResult(String userId, String domainName, boolean isVendor) {
    Data.Builder builder = new Data.Builder();
    builder.putString("user_id"    ,   userId    );
    builder.putString("domain_name", domainName );
    builder.putBoolean("vendor"    ,   isVendor  );
    Data outputData = builder.build();
    return new Result.Success(outputData);
  }

  public final Result failureResult(String error) {
    Data.Builder builder = new Data.Builder();
    builder.putString("error", error);
    Data outputData = builder.build();
    return new Result.Failure(outputData);
  }
}
