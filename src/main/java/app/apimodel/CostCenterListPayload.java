/*
 * Gson model for a "cost_centers" JSON array, with each entry deserialized into the nested
 * CostCenter type.
 */
package app.apimodel;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class CostCenterListPayload {

    @SerializedName("cost_centers")
    public List<CostCenter> costCenters;

    public CostCenterListPayload() {
        // The constructor starts the list empty, so a response without the key leaves an empty
        // list rather than null.
        costCenters = new ArrayList<>();
    }

    /**
     * One entry: its id, display value, ordering position and a deleted flag.
     */
    public static final class CostCenter {
        @SerializedName("id") public long id;
        @SerializedName("value") public String value;
        @SerializedName("position") public int position;
        @SerializedName("deleted") public boolean deleted;
    }
}
