/*
 * Gson model that reads a "teams" JSON array into Offer.Team objects.
 */
package app.apimodel;

import evvelin.libraries.common.business.data.model.recruit.Offer;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class TeamPayload {

    @SerializedName("teams") public List<Offer.Team> teams;

    public TeamPayload() {
        // Starts empty, so a missing "teams" key leaves an empty list rather than null.
        teams = new ArrayList<>();
    }
}
