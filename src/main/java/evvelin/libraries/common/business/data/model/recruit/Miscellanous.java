package evvelin.libraries.common.business.data.model.recruit;

import ij.b_2;

import java.util.ArrayList;
import java.util.List;

public class Miscellanous {

    /**
     * Holds the requisition_title value despite the field name.
     */
    @b_2("requisition_title")
    public String requisitionUpdate;

    @b_2("added_by")
    public String addedBy;

    @b_2("on_hold_till")
    public String onHoldTill;

    @b_2("rating")
    public int rating;

    @b_2("owner_name")
    public String ownerName;

    @b_2("cool_off_date")
    public String coolOffDate;

    @b_2("follower_name")
    public String followerName;

    @b_2("job_title")
    public String jobTitle;

    @b_2("from_stage")
    public String fromStage;

    @b_2("to_stage")
    public String toStage;

    @b_2("reject_reason")
    public String rejectReason;

    @b_2("decline_reason")
    public String declineReason;

    @b_2("plagiarism")
    public boolean plagiarism;

    @b_2("snooze_reason")
    public String snoozeReason;

    /**
     * Starts empty, so it is never null unless assigned.
     */
    @b_2("job_role_names")
    public List<String> jobRoles = new ArrayList<>();



    public int getRating(){
        // Integer division by 20. For example 85 gives 4, 100 gives 5 and 19 gives 0. Zero or a
        // negative rating gives 0.
        return rating>0 ? rating/20 : 0;
    }
}
