/*
 * Data holder that Gson fills from a JSON object whose "branches" array becomes a list of Branch.
 */
package app.apimodel;

import evvelin.libraries.common.business.data.model.common.Branch;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class BranchListPayload {
    /**
     * Starts as an empty list, so reading it before deserialization, or when the key is absent,
     * gives no entries rather than null.
     */
    @SerializedName("branches") public List<Branch> branches = new ArrayList<>();
}
