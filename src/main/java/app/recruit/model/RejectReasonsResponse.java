/*
 * Gson wrapper for the reject_reasons array. Its list stays empty when that key is absent.
 */
package app.recruit.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class RejectReasonsResponse {

    @SerializedName("reject_reasons")
    public List<RejectReason> rejectReasons = new ArrayList<>();

}
