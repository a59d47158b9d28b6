package app.recruit.model;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Gson wrapper for the lead_conversations JSON array of comments; the list starts empty.
 */
public final class LeadConversations {

    @SerializedName("lead_conversations")
    public List<LeadComment> leadConversations = new ArrayList<>();

}
