/*
 * Gson target for a lead's timeline, whose entries become ActivityItem objects. The list stays
 * empty when the key is absent.
 */
package app.recruit.model;

import com.google.gson.annotations.SerializedName;

import evvelin.libraries.common.business.data.model.common.Meta;

import java.util.ArrayList;
import java.util.List;

public final class LeadTimeLinesResponse {

    @SerializedName("meta")
    public Meta meta;

    @SerializedName("lead_time_lines")
    public List<ActivityItem> leadTimeLines = new ArrayList<>();
}
