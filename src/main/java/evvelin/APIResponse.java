package evvelin;

import org.json.JSONException;

/**
 * APIResponse is for returning data from the native library back to the java code.
 */
public interface APIResponse {
    /**
     * Implementations may throw JSONException while parsing payload.
     */
    void onSuccessResponse(String payload) throws JSONException;

    void onErrorResponse(String error);
}
