/*
 * Wraps an error body from the server, read by Gson, and offers helpers to interpret it. getKey
 * and getValues each parse errorJSON again through getJsonObject. They expect an errors object
 * whose first key maps to an array of messages, and they return null when errorJSON is null, the
 * shape differs or nothing is found. getErrorCode and isInvalidDomain also consult Offset, and
 * getErrorCode can rewrite the stored code and message.
 */
package evvelin.libraries.common.business.data.model.common;

import com.google.gson.annotations.SerializedName;

import evvelin.libraries.common.business.data.helper.constants.NetworkConstants;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ErrorResponse {

    private static final String TAG = "ErrorResponse";
    @SerializedName("ErrorCode")
    public String ErrorCode;

    @SerializedName("ErrorJSON")
    public Object errorJSON;

    @SerializedName("ErrorMessage")
    public String ErrorMessage;

    @SerializedName("Offset")
    public String Offset;

    /**
     * Re-parses the toString text of errorJSON as JSON and returns its errors object. Text without
     * that object throws JSONException, which both callers catch.
     */
    private JSONObject getJsonObject() throws JSONException {
        JSONObject jsonObject = new JSONObject(errorJSON.toString());
        return jsonObject.getJSONObject("errors");
    }

    /**
     * When Offset is non-empty, this getter overwrites the code with HTTP_NOT_FOUND and clears the
     * message. The object is changed, so later reads of those fields see the new values.
     */
    public String getErrorCode() {
        if (Offset != null && !Offset.isEmpty()) {
            ErrorCode = NetworkConstants.HTTP_NOT_FOUND;
            ErrorMessage = "";
        }
        return ErrorCode;
    }

    public String getKey() {
        if (errorJSON == null) return null;

        try {
            JSONObject jsonObject = getJsonObject();
            Iterator keys = jsonObject.keys();
            if (keys.hasNext()) {
                return (String) keys.next();
            }
        } catch (JSONException e) {
            e.getMessage();
        }
        return null;
    }

    /**
     * For {"errors":{"email":["is taken"]}}, this returns "is taken". Only the first key's first
     * array entry is read, and an empty array yields null.
     */
    public String getValues() {
        if (errorJSON == null) return null;

        try {
            JSONObject jsonObject = getJsonObject();
            Iterator keys = jsonObject.keys();
            if (keys.hasNext()) {
                String key = (String) keys.next();
                JSONArray jsonArray = jsonObject.getJSONArray(key);
                if (jsonArray.length() > 0) {
                    return jsonArray.getString(0);
                }
            }
        } catch (JSONException e) {
            e.getMessage();
        }
        return null;
    }

    public ErrorResponse(String errorCode) {
        this.ErrorCode = errorCode;
    }

    public ErrorResponse() {
    }

    /**
     * Returns true when Offset is exactly "1" or the code equals NetworkConstants.INVALID_DOMAIN;
     * either condition alone is enough.
     */
    public boolean isInvalidDomain() {
        if ((Offset != null && Offset.equals("1")) ||
                (ErrorCode != null && ErrorCode.equals(NetworkConstants.INVALID_DOMAIN))) {
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        return ErrorMessage + ":" + ErrorCode + ":" + "Key" + getKey() + "Value:" + getValues();
    }
}
