/*
 * Handles a new Firebase Cloud Messaging token. onNewToken stores the token in app preferences
 * under ft_fcm_token and passes it to the Freshchat SDK so that pushes reach this device.
 * RegisterSenderIdWorker does the same Freshchat registration from a WorkManager job, taking the
 * token from its input data.
 */
package com.ralrolor.evvelin.notification.service;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.freshchat.consumer.sdk.Freshchat;
import com.google.firebase.messaging.FirebaseMessagingService;

import prefs.AppPreferences;
import filters.AdvancedFilterHelper;

public class EvveLinFireBaseInstanceIDService extends FirebaseMessagingService {

    public static class RegisterSenderIdWorker extends Worker {
        @Override
        public ListenableWorker.Result doWork() {
            // When the "token" input is missing, registration is skipped but the worker still
            // reports success, so WorkManager does not retry it.
            String token = getInputData().getString("token");
            AdvancedFilterHelper helper = AdvancedFilterHelper.getInstance();
            Context context = getApplicationContext();

            if (token != null) {
                helper.getClass();
                Freshchat.getInstance(context).setPushRegistrationToken(token);
            }

            return new ListenableWorker.Result.Success();
        }

        public RegisterSenderIdWorker(Context context, WorkerParameters workerParams) {
            super(context, workerParams);
        }
    }

    @Override
    public void onNewToken(String token) {
        AppPreferences.INSTANCE.putString("ft_fcm_token", token);

        AdvancedFilterHelper helper = AdvancedFilterHelper.getInstance();
        Context appContext = getApplicationContext();
        helper.getClass();

        Freshchat.getInstance(appContext).setPushRegistrationToken(token);
    }
}
