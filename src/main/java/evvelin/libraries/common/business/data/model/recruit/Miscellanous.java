/*
 * Gson model gathering optional string details, a plagiarism flag, a list from job_role_names and
 * a raw rating, which getRating reduces to a smaller whole number.
 */
package evvelin.libraries.common.business.data.model.recruit;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Miscellanous {

    /**
     * The field name differs from its key: it holds the JSON requisition_title value.
     */
    @SerializedName("requisition_title")
    public String requisitionUpdate;

    @SerializedName("added_by")
    public String addedBy;

    @SerializedName("on_hold_till")
    public String onHoldTill;

    /**
     * Raw value as sent; read it through getRating for the reduced form.
     */
    @SerializedName("rating")
    public int rating;

    @SerializedName("owner_name")
    public String ownerName;

    @SerializedName("cool_off_date")
    public String coolOffDate;

    @SerializedName("follower_name")
    public String followerName;

    @SerializedName("job_title")
    public String jobTitle;

    @SerializedName("from_stage")
    public String fromStage;

    @SerializedName("to_stage")
    public String toStage;

    @SerializedName("reject_reason")
    public String rejectReason;

    @SerializedName("decline_reason")
    public String declineReason;

    @SerializedName("plagiarism")
    public boolean plagiarism;

    @SerializedName("snooze_reason")
    public String snoozeReason;

    @SerializedName("job_role_names")
    public List<String> jobRoles = new ArrayList<>();



    /**
     * Divides by 20 using integer division, so 100 gives 5, 85 gives 4 and 19 gives 0; zero or a
     * negative rating gives 0. Gson sets the field directly and never calls this.
     */
    public int getRating(){
        return rating>0 ? rating/20 : 0;
    }
}
