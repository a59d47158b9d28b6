/*
 * Runs one of many small, unrelated actions, picked by the task id it was built with and applied
 * to a target and an argument. The actions include delivering a font, reporting or rethrowing
 * strict-mode violations, scheduling a delayed profile task, scrolling and showing views, and
 * handling a scanned QR login code. Others finish a job, fill deferred and lazy value holders,
 * forward events and intents, complete result sources and post gzip-compressed telemetry. The id
 * fixes how target and argument are cast, so callers must pair them correctly. The three fields
 * are final and set only in the constructor, so one instance always runs the same action.
 */
package app.dispatch;

import android.app.job.JobParameters;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.SparseArray;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.strictmode.Violation;
import androidx.profileinstaller.ProfileInstallerInitializer;
import androidx.work.Data;

import abt.ExperimentInfo;
import abt.ExperimentReporter;
import app.ui.binding.EmployeeFormSectionHeaderBinding;
import app.ui.binding.ShimmerPlaceholderBinding;
import app.callbacks.CallbackRegistry;
import callbacks.ExperimentTracker;
import components.DeferredProvider;
import components.LazyValues;
import config.ExperimentPayload;
import app.ui2.DialogHelper;
import events.Event;
import events.EventHandler;
import fonts.FontLoader;
import app.jalnovel.JalnoVel;
import com.google.firebase.inject.Deferred;
import inject.ValueProvider;
import app.login.ui.QRCodeLoginCallback;
import messaging.IntentHandler;
import messaging.TokenFetcher;
import profile.ContextTask;
import qrdata.QrCodePayload;
import qrlogin.QrLoginHelper;
import scanner.ScannedCode;
import strictmode.ViolationReporter;
import suppliers.ValueSupplier;
import support.CommonUtils;
import tasks.ResultSource;
import app.data.converter.ViewUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import evvelin.features.timeoff.ui.upcomingHolidays.view.StickyScrollView;
import com.ralrolor.evvelin.R;
import com.ralrolor.evvelin.core.ui.EditableWebView;
import com.ralrolor.evvelin.hris.fragment.EmployeeSectionFragment;
import com.ralrolor.evvelin.login.activity.QRCodeLoginActivity;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.firebase.abt.AbtException;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import evvelin.features.ats.ui.editInterview.view.custom.TimeSlotsWheelPicker;
import evvelin.features.ats.ui.editInterview.view.items.TimeSlotsItem;
import evvelin.features.timeoff.ui.upcomingHolidays.view.UpcomingHolidaysActivity;
import evvelin.libraries.common.ui.databinding.LayoutCommonMultiUserBinding;
import evvelin.libraries.common.ui.helper.extension.android.LayoutMutiUserCommonKt;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.zip.GZIPOutputStream;

import org.json.JSONObject;
import com.google.firebase.messaging.Store;

public final class TaskRunnable implements Runnable {

    /**
     * Selects the branch in run(). Values 1 to 21 have their own case; every other value,
     * including 0 and negatives, runs the default soft-input branch.
     */
    public final int taskId;
    /**
     * Receiver of the action. Each case casts it to its own type, so a non-null value of the wrong
     * type for the id ends in ClassCastException.
     */
    public final Object target;
    /**
     * Second operand, also cast per case. Cases 5, 14 and 15 never read it.
     */
    public final Object argument;

    @Override
    public final void run() {
        switch (taskId) {
            // TYPEFACE CALLBACK
            case 1: {
                ((FontLoader.FontCallback) target).onFontRetrieved((Typeface) argument);
                return;
            }

            // VIOLATION LISTENER
            case 2: {
                // Both values are null-checked before the policy's listener runs. The violation
                // itself is not handed to the listener.
                ViolationReporter.Policy policy = (ViolationReporter.Policy) target;
                Violation violation = (Violation) argument;
                ViolationReporter instance = ViolationReporter.INSTANCE;
                CommonUtils.requireNonNullParam(policy, "$policy");
                CommonUtils.requireNonNullParam(violation, "$violation");
                policy.listener.onViolation();
                return;
            }

            // RETHROW VIOLATION
            case 3: {
                Violation violation = (Violation) argument;
                ViolationReporter instance = ViolationReporter.INSTANCE;
                CommonUtils.requireNonNullParam(violation, "$violation");
                // Violation is an unchecked exception, so it propagates out of run() on whichever
                // thread executes this task.
                throw violation;
            }

            // DELAYED POST
            case 4: {
                ProfileInstallerInitializer initializer = (ProfileInstallerInitializer) target;
                Context context = (Context) argument;
                initializer.getClass();
                // On API 28 and later the main-thread Handler is asynchronous, so its messages are
                // not held back by sync barriers. Older versions use a plain main-looper Handler.
                Handler handler = Build.VERSION.SDK_INT >= 28 ?
                        ProfileInstallerInitializer.Handler28Impl.createAsync(Looper.getMainLooper())
                        : new Handler(Looper.getMainLooper());
                int delayMs = Math.max(1000, 1); // bound of the random extra delay
                // The delay is 5000 ms plus a random 0 to 999 ms. For example, nextInt returning
                // 250 posts the ContextTask after 5250 ms.
                handler.postDelayed(new ContextTask(context, 0),
                        5000 + new Random().nextInt(delayMs));
                return;
            }

            case 5: {
                EditableWebView outer = ((EditableWebView.WebCallback) target).this$0;
                int i = EditableWebView.stateFlag;
                outer.getClass();
                return;
            }

            case 6: {
                // Scrolls the fragment's sticky scroll view vertically so the given view's top
                // edge sits at the top. The binding must still be set, or checkNotNull fails.
                EmployeeSectionFragment this$0 = (EmployeeSectionFragment) target;
                View view = (View) argument;
                EmployeeSectionFragment.EmployeeSectionCompanion factory = EmployeeSectionFragment.factory;
                CommonUtils.requireNonNullParam(this$0, "this$0");
                EmployeeFormSectionHeaderBinding binding = this$0.binding;
                CommonUtils.checkNotNull(binding);
                StickyScrollView employeeSectionScrollView = (StickyScrollView) binding.lockIcon;
                int top = view.getTop();
                employeeSectionScrollView.scrollTo(0, top);
                return;
            }

            case 7: {
                ShimmerPlaceholderBinding this_with = (ShimmerPlaceholderBinding) target;
                EmployeeSectionFragment fragment = (EmployeeSectionFragment) argument;
                CommonUtils.requireNonNullParam(this_with, "$this_with");
                CommonUtils.requireNonNullParam(fragment, "this$0");
                // The card is made visible only when the secondary text differs from the "open"
                // label. The localized string is used when the fragment has an activity, and the
                // literal "Open" when it does not.
                CharSequence text = ((TextView) this_with.secondaryView)
                        .getText();
                Context context = fragment.getActivity();
                if (context != null) {
                    String string = context.getString(R.string.open);
                    if (string != null) {
                        if (!CommonUtils.equalsNullSafe(text, string)) {
                            CardView root = this_with.getCardRoot();
                            CommonUtils.checkNotNullWithMessage(root, "root");
                            ViewUtils.applyVisibility(root, true);
                        }
                        return;
                    }
                }

                // Fallback comparison, reached when the fragment has no activity or the string
                // lookup returns null.
                if (!CommonUtils.equalsNullSafe(text, "Open")) {
                    CardView root2 = this_with.getCardRoot();
                    CommonUtils.checkNotNullWithMessage(root2, "root");
                    ViewUtils.applyVisibility(root2, true);
                }
                return;
            }

            // RECEIVE DETECTIONS
            case 8: {
                QRCodeLoginCallback callback = (QRCodeLoginCallback) target;
                SparseArray detections = (SparseArray) argument;
                // Scanning stops and a progress dialog shows before decoding. Pending handler
                // callbacks are then cleared so no earlier queued message runs during login.
                callback.activity.camera.stop();
                QRCodeLoginActivity activity = callback.activity;
                activity.progressDialog = (MaterialDialog) DialogHelper.getInstance()
                        .showProgress(activity, R.string.dialog_progress);
                QRCodeLoginActivity activity2 = callback.activity;
                activity2
                        .mHandler.removeCallbacksAndMessages(null);

                QrLoginHelper qrCodeHelper = QrLoginHelper.getInstance();
                AppCompatActivity context = callback.activity;
                String qrCode = ((ScannedCode) detections.valueAt(0)).rawValue;
                qrCodeHelper.getClass();
                String data = qrCode;
                // The code is first tried as Base64. If decoding throws, data keeps the raw text,
                // so both encoded and plain JSON payloads reach Gson.
                try {
                    byte[] decodedBytes = Base64.decode(qrCode, 0);
                    data = new String(decodedBytes,
                            StandardCharsets.UTF_8);
                } catch (IllegalArgumentException ignored) {
                }

                QrCodePayload qrCodeResponse = null;
                try {
                    qrCodeResponse = new Gson().fromJson(data, QrCodePayload.class);
                } catch (JsonSyntaxException ignored) {
                }

                // A null result, from a parse error or empty input, posts the invalid-code message
                // instead of logging in.
                if (qrCodeResponse == null) {
                    qrCodeHelper
                            .errorMessages.post(context.getResources()
                                    .getString(R.string.invalid_qr_code));
                } else {
                    // The login request carries the payload's host and qr_uuid plus the fixed
                    // api_code 1081, wrapped in a WorkManager Data object.
                    HashMap data2 = new HashMap();
                    data2.put("host", qrCodeResponse.host);
                    data2.put("qr_uuid", qrCodeResponse.qrUuid);
                    data2.put("api_code", 1081);
                    Data dataRequest = new Data(data2);
                    Data.toByteArrayInternal(dataRequest);
                    qrCodeHelper.login(context, dataRequest);
                }
                return;
            }

            // JOB FINISHED
            case 9: {
                JobInfoSchedulerService service = (JobInfoSchedulerService) target;
                JobParameters parameters = (JobParameters) argument;
                int state = JobInfoSchedulerService.g;
                // Reports the job as done with wantsReschedule false, so the scheduler does not
                // run it again.
                service.jobFinished(parameters, false);
                return;
            }

            case 10: {
                DeferredProvider provider = (DeferredProvider) target;
                ValueProvider provided = (ValueProvider) argument;
                // provide() may run only once. Any delegate other than NOT_PROVIDED means it has
                // already run.
                if (provider.delegate != DeferredProvider.NOT_PROVIDED) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                Deferred.DeferredHandler listener;
                // Under the provider's lock, the waiting handler is taken and cleared and the
                // delegate is set, so later readers see the value directly. The handler then runs
                // outside the lock.
                synchronized (provider) {
                    listener = provider.handler;
                    provider.handler = null;
                    provider.delegate = provided;
                }
                listener.handle(provided);
                return;
            }

            case 11: {
                LazyValues holder = (LazyValues) target;
                ValueProvider provider = (ValueProvider) argument;
                // While values is null, providers are queued in pending for later resolution. Once
                // values exists, the provider is resolved at once and its value appended. Both
                // paths run under the holder's lock.
                synchronized (holder) {
                    if (holder.values == null) {
                        holder.pending.add(provider);
                    } else {
                        holder.values.add(provider.get());
                    }
                }
                return;
            }

            case 12: {
                Map.Entry<EventHandler, Event> entry = (Map.Entry<EventHandler, Event>) target;
                Event event = (Event) argument;
                // Delivers the event to the entry's handler key. The entry's own value is not
                // used; the event comes from the argument.
                entry.getKey().handle(event);
                return;
            }

            case 13: {
                ExperimentTracker analytics = (ExperimentTracker) target;
                ExperimentPayload response = (ExperimentPayload) argument;
                analytics.getClass();
                try {
                    response.toString();
                    ExperimentReporter analyticsEventsManager = analytics.abTesting;
                    // Builds an experiment record from the payload, converting the start time from
                    // epoch milliseconds to a Date.
                    ExperimentInfo analyticsEvent = new ExperimentInfo(response.getExperimentId(),
                            response.getVariantId(), response.getTriggerEvent(),
                            new Date(response.getStartTimeMillis()),
                            response.getTriggerTimeout(), response.getTimeToLive());
                    // Analytics availability and the record's required keys are checked first. A
                    // failure raises AbtException, which is caught below, and the experiment is
                    // then not added.
                    analyticsEventsManager.checkAnalyticsAvailable();
                    String[] requiredKeys = ExperimentInfo.REQUIRED_KEYS;
                    ExperimentInfo.validate(analyticsEvent.toStringMap());
                    ArrayList<ExperimentInfo> events = new ArrayList<>();
                    Map<String, String> eventProperties = analyticsEvent.toStringMap();
                    // The trigger event is removed from the map before the record is rebuilt, so
                    // the experiment is stored without it.
                    eventProperties.remove("triggerEvent");
                    events.add(ExperimentInfo
                            .fromMap(eventProperties));
                    analyticsEventsManager.addExperiments(events);
                } catch (AbtException e) {
                    e.getMessage();
                }
                return;
            }

            case 14: {
                final CallbackRegistry.CallbackRunner current = (CallbackRegistry.CallbackRunner) target;
                LinkedBlockingQueue queue = CallbackRegistry.queue;
                // always ends in a NullPointerException
                throw null;
            }

            case 15: {
                final CallbackRegistry.DismissCallbackRunner current = (CallbackRegistry.DismissCallbackRunner) target;
                LinkedBlockingQueue queue = CallbackRegistry.queue;
                // always ends in a NullPointerException
                throw null;
            }

            // FORWARD INTENT
            case 16: {
                IntentHandler task = (IntentHandler) target;
                Intent intent = (Intent) argument;
                // Hands the intent to the handler on whichever thread runs this task.
                task.handle(intent);
                return;
            }

            case 17: {
                FirebaseMessaging messaging = (FirebaseMessaging) target;
                ResultSource resultSource = (ResultSource) argument;

                Store subscriber = FirebaseMessaging.o;
                try {
                    // Any exception thrown while producing the value is stored in the result
                    // source instead of propagating. Waiters therefore see a failed result, and
                    // the running thread is not stopped.
                    resultSource.setResult(messaging.a());
                } catch (Exception e) {
                    resultSource.setException(e);
                }
                return;
            }

            case 18: {
                TokenFetcher task = (TokenFetcher) target;
                ResultSource resultSource = (ResultSource) argument;
                try {
                    // Same pattern as the previous case: the fetched value or the thrown exception
                    // completes the result source.
                    resultSource.setResult(task.fetch());
                } catch (Exception e) {
                    resultSource.setException(e);
                }
                return;
            }

            case 19: {
                JalnoVel config = (JalnoVel) target;
                JSONObject data = (JSONObject) argument;
                com.heapanalytics.android.internal.c_2 settings = com.heapanalytics.android.internal.q_2.a;

                URL url;
                try {
                    // The telemetry endpoint comes from a setting keyed heap.endpoint.telemetry.
                    // It falls back to the built-in address and uses a supplier seeded with the
                    // app's package name.
                    String endpoint = com.heapanalytics.android.internal.q_2.a("heap.endpoint.telemetry",
                            "https://heapanalytics.com/api/mobile_telemetry",
                            new ValueSupplier(config.getPackageName(), 1));
                    url = new URL(endpoint);
                } catch (Exception ignored) {
                    // A failure while resolving or parsing the endpoint abandons the send with no
                    // request made.
                    return;
                }

                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) url.openConnection();
                    connection.setInstanceFollowRedirects(true);
                    connection.setRequestProperty("Content-Type", "application/json");
                    // The body is declared gzip-encoded, which matches the GZIPOutputStream
                    // wrapping the JSON written below.
                    connection.setRequestProperty("Content-Encoding", "gzip");
                    connection.setDoOutput(true);
                    // Closing the writer and gzip stream at the end of this block completes the
                    // compressed body before the response is read.
                    try (OutputStream os = new GZIPOutputStream(connection.getOutputStream());
                         OutputStreamWriter writer = new OutputStreamWriter(os, "UTF-8")) {
                        writer.write(data.toString());
                        writer.flush();
                    }

                    // The response body is read to its end in 4096-byte chunks and discarded.
                    try (InputStream is = connection.getInputStream()) {
                        byte[] buf = new byte[4096];
                        while (is.read(buf) != -1) { /* Ignore */ }
                    }
                } catch (IOException ignored) {
                } finally {
                    // The connection is released whether the send succeeded or an IOException was
                    // caught.
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
                return;
            }


            case 20: {
                TimeSlotsWheelPicker timeSlotsWheelPicker = (TimeSlotsWheelPicker) target;
                TimeSlotsItem timeSlotsItem = (TimeSlotsItem) argument;
                // The picker and item go straight to the static helper, in that order.
                TimeSlotsItem.setupWheelPickerListener(timeSlotsWheelPicker, timeSlotsItem);

                return;
            }

            case 21: {
                UpcomingHolidaysActivity this$0 = (UpcomingHolidaysActivity) target;
                View it = (View) argument;
                // Passes the activity and the clicked view to the activity's static scroll helper.
                UpcomingHolidaysActivity.scrollToView(this$0, it);
                return;
            }

            default: {
                InputMethodManager imm = (InputMethodManager) target;
                LayoutCommonMultiUserBinding binding = (LayoutCommonMultiUserBinding) argument;
                // Reached by any id not matched above, so target must be an InputMethodManager and
                // argument the multi-user layout binding.
                LayoutMutiUserCommonKt.hideSoftInputOnScroll(imm, binding);
                return;
            }
        }
    }

    /**
     * Parameter order differs from field order: target, argument, then taskId.
     */
    public TaskRunnable(Object target, Object argument, int taskId) {
        this.taskId = taskId;
        this.target = target;
        this.argument = argument;
    }
}
