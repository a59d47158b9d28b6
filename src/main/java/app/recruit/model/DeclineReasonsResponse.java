/*
 * Gson wrapper for the offer_decline_reasons JSON array; the list starts empty.
 */
package app.recruit.model;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class DeclineReasonsResponse {

    @SerializedName("offer_decline_reasons")
    public List<DeclineReason> offerDeclineReasons = new ArrayList<>();
}
