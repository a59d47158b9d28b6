/*
 * Gson target for a page of leads. The list starts empty, so a response without a leads key yields
 * an empty list rather than null.
 */
package app.recruit.model;

import com.google.gson.annotations.SerializedName;

import evvelin.libraries.common.business.data.model.common.Meta;
import evvelin.libraries.common.business.data.model.recruit.Lead;

import java.util.ArrayList;
import java.util.List;

public final class LeadListResponse {
    @SerializedName("meta")
    public Meta meta;

    @SerializedName("leads")
    public List<Lead> leads = new ArrayList<>();
}
