/*
 * Gson model for a "user_functions" JSON array, with each element read into the nested
 * UserFunction type.
 */
package app.apimodel;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class UserFunctionListPayload {

    @SerializedName("user_functions")
    public List<UserFunction> userFunctions = null;

    /**
     * One entry: its id, display value, ordering position and a deleted flag.
     */
    public static final class UserFunction {
        @SerializedName("id") public long id;
        @SerializedName("value") public String value;
        @SerializedName("position") public int position;
        @SerializedName("deleted") public boolean deleted;
    }
}
