/*
 * Turns JSON strings into model objects with Gson and returns null instead of throwing when
 * parsing fails. Some overloads also send the failure to Crashlytics. The overloads that take a
 * byte flag and a Context first test the raw body with isUnauthorizedError. When the flag is 0 and
 * the body is an unauthorized or invalid-domain error, they show a toast on the main thread and
 * log the user out, then parse the body anyway. Overloads with a key first pull the string stored
 * at that key out of a JSON object. Every parsing method is static synchronized, so all of them
 * share one class lock and run one at a time.
 */
package app.errors2;

import android.content.Context;
import android.os.Looper;

import com.ralrolor.evvelin.R;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import evvelin.libraries.common.business.data.model.common.ErrorResponse;

import navigation.AppNavigator;

import java.lang.reflect.Type;

import org.json.JSONObject;

public final class JsonUtils {

    /**
     * Returns true when the body parses to an ErrorResponse whose isInvalidDomain() is true or
     * whose ErrorCode is exactly the string "401". For example, ErrorCode "401" with a valid
     * domain gives true, and "500" with a valid domain gives false. A null parse result, such as
     * from empty input, gives false, and so does malformed JSON.
     */
    public static synchronized boolean isUnauthorizedError(String json) {
        boolean result;
        try {
            Gson gson = new Gson();
            ErrorResponse errorResponse = (ErrorResponse) gson.fromJson(json, ErrorResponse.class);
            if (errorResponse == null) {
                return false;
            }
            if (!errorResponse.isInvalidDomain()) {
                if (!"401".equals(errorResponse.ErrorCode)) {
                    result = false;
                    return result;
                }
            }
            result = true;
            return result;
        } catch (Exception exception) {
            exception.getMessage();
        }
        return false;
    }

    /**
     * Plain parse with no auth check. A Gson failure is recorded in Crashlytics and turns into a
     * null result, so null can mean either bad input or a JSON null.
     */
    public static synchronized <T> T fromJson(String data, Class<T> type) {
        T object;
        try {
            Gson gson = new Gson();
            object = gson.fromJson(data, type);
        } catch (Exception exception) {
            FirebaseCrashlytics.getInstance().recordException(exception);
            exception.getMessage();
            object = null;
        }
        return object;
    }

    @Deprecated
    public static synchronized <T> T fromJson(String data, Class<T> type, byte throwError, Context context) {
        T object;
        // Only a flag of 0 runs the check; any other value, such as the 1 used by
        // fromJsonWithAuth, goes straight to parsing. Logging out does not stop the parse, so the
        // error body is still returned as a T whenever Gson can map it.
        if (throwError == 0 && isUnauthorizedError(data)) {
            logoutOnUnauthorised(context);
        }
        object = null;
        try {
            Gson gson = new Gson();
            object = gson.fromJson(data, type);
        } catch (Exception exception) {
            FirebaseCrashlytics.getInstance().recordException(exception);
            exception.getMessage();
        }
        return object;
    }

    /**
     * The toast goes to a ToastHandler bound to the main looper as message 1, carrying the string
     * resource id, so it appears on the UI thread even when this runs on a background thread.
     * AppNavigator.logout then runs at once on the caller's thread.
     */
    public static void logoutOnUnauthorised(Context context) {
        (new ToastHandler(Looper.getMainLooper(), context)).obtainMessage(1, Integer.valueOf(R.string.unauthorised_logout_message)).sendToTarget();
        AppNavigator.logout(context);
    }

    /**
     * A network error while a connection exists: the domain did not answer, so the domain error
     * is shown.
     */
    public static void handleNetworkError(Context context) {
        (new ToastHandler(Looper.getMainLooper(), context)).obtainMessage(1, Integer.valueOf(R.string.domain_error)).sendToTarget();
    }

    @Deprecated
    public static synchronized <T> T fromJson(String json, String key, Class<T> type, byte throwError, Context context) {
        T object = null;
        // The auth check reads the whole body, before any key is extracted.
        if (throwError == 0 && isUnauthorizedError(json)) {
            logoutOnUnauthorised(context);
        }
        try {
            // With a key, the body must be a JSON object, and the value at that key is read as a
            // string; a nested object or array comes back as its JSON text. A missing key or a
            // body that is not an object throws JSONException, which is recorded and gives null.
            if (key != null) {
                json = (new JSONObject(json)).getString(key);
            }
            Gson gson = new Gson();
            object = gson.fromJson(json, type);
        } catch (Exception exception) {
            FirebaseCrashlytics.getInstance().recordException(exception);
            exception.getMessage();
        }
        return object;
    }

    /**
     * Takes a Type rather than a Class, so generic targets such as a parameterised list can be
     * built. Failures give null and are not recorded.
     */
    public static synchronized Object fromJson(String jsonBody, Type type, Context context) {
        Object object = null;
        try {
            Gson gson = new Gson();
            object = gson.fromJson(jsonBody, type);
        } catch (Exception exception) {
            exception.getMessage();
        }
        return object;
    }

    /**
     * Same key extraction as the flagged overload, but with no auth check and no Crashlytics
     * reporting.
     */
    public static synchronized <T> T fromJson(String json, String key, Type type) {
        T object;
        try {
            if (key != null) {
                json = (new JSONObject(json)).getString(key);
            }
            Gson gson = new Gson();
            object = gson.fromJson(json, type);
        } catch (Exception exception) {
            exception.getMessage();
            object = null;
        }
        return object;
    }

    /**
     * Passes flag 1, so the unauthorized check is skipped and only parsing and Crashlytics
     * reporting happen.
     */
    public static synchronized <T> T fromJsonWithAuth(String jsonBody, Class<T> type, Context context) {
        return fromJson(jsonBody, type, (byte) 1, context);
    }



    // The names the callers use for the parsers above.
    public static synchronized <T> T fromJsonHandlingAuth(String data, Class<T> type, byte throwError, Context context) {
        return fromJson(data, type, throwError, context);
    }

    /**
     * Unlike the four-argument form above it, this one never runs the unauthorized check, because
     * it goes through fromJsonWithAuth.
     */
    public static synchronized <T> T fromJsonHandlingAuth(String data, Class<T> type, Context context) {
        return fromJsonWithAuth(data, type, context);
    }

    public static synchronized <T> T parseJson(String data, Class<T> type, byte throwError, Context context) {
        return fromJson(data, type, throwError, context);
    }

    public static synchronized <T> T fromJsonAtKey(String data, String key, Class<T> type, byte throwError, Context context) {
        return fromJson(data, key, type, throwError, context);
    }

    public static synchronized <T> T parseJsonField(String data, String key, Class<T> type, byte throwError, Context context) {
        return fromJson(data, key, type, throwError, context);
    }

    /**
     * Goes to the key/Type overload, so unlike the five-argument fromJsonAtKey it has no auth
     * check and reports nothing to Crashlytics.
     */
    public static synchronized <T> T fromJsonAtKey(String data, String key, Class<T> type) {
        return fromJson(data, key, (Type) type);
    }

    public static synchronized Object fromJsonAtKeyType(String data, String key, Type type) {
        return fromJson(data, key, type);
    }

    public static synchronized Object fromJsonType(String data, Type type, Context context) {
        return fromJson(data, type, context);
    }

    public static synchronized Object mapJsonToModel(String data, Type type, Context context) {
        return fromJson(data, type, context);
    }
}
