/*
 * Holds account data that Gson reads from JSON, with each field's serialized name naming its
 * response key. The nested Subscription and Plan types describe billing. Subscription keeps the
 * raw integer status, and getSubscriptionStatus turns it into a SubscriptionStatus. That switch
 * and the enum's value field use the same private constants, so the two mappings stay aligned only
 * while both keep using them.
 */
package evvelin.libraries.common.business.data.model.common;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Account {
    /**
     * Integer status codes as they appear in the subscription status field. The switch in
     * getSubscriptionStatus and the enum's value field both read these constants.
     */
    private static final int TRIAL_STATUS = 1;
    private static final int FREE_STATUS = 2;
    private static final int ACTIVE_STATUS = 3;
    private static final int TRIAL_EXPIRED_STATUS = 4;
    private static final int PAYMENT_FAILED_STATUS = 5;
    private static final int CANCELLED_STATUS = 6;

    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;
    @SerializedName("full_domain")
    public String fullDomain;
    @SerializedName("organisation_domain")
    public String organisationDomain;
    @SerializedName("features")
    public List<String> features = new ArrayList<>();
    @SerializedName("auto_assign_hr_enabled")
    public boolean autoAssignHREnabled;
    @SerializedName("auto_assign_l2_hr_enabled")
    public boolean autoAssignL2HREnabled;
    @SerializedName("neutral_interview_feedback")
    public boolean hasNeutralInterviewFeedback;
    @SerializedName("half_day_leaves")
    public boolean halfDayLeaves;
    @SerializedName("timeoff_approval")
    public boolean hasTimeoffApproval;
    @SerializedName("language")
    public String language;
    @SerializedName("view_team_availability")
    public boolean hasViewTeamAvailability;
    @SerializedName("subscription")
    public Subscription subscription;
    @SerializedName("homepage_id")
    public String homepageID;
    @SerializedName("employee_form")
    public EmployeeForm employeeForm;
    @SerializedName("offer_form")
    public Form offerForm;
    @SerializedName("iris_url")
    public String irisUrl;

    public static class Subscription {
        @SerializedName("id")
        public String id;
        @SerializedName("quantity")
        public String quantity;
        @SerializedName("status")
        public int status;
        @SerializedName("plan")
        public Plan plan;
        @SerializedName("new_plan")
        public String newPlan;

        /**
         * Maps status through the switch: 1 gives TRIAL, 3 gives ACTIVE and 6 gives CANCELLED. Any
         * value outside 1 to 6, including the default 0 when the key is missing, matches no case
         * and returns null, so callers must check for null.
         */
        public SubscriptionStatus getSubscriptionStatus() {
            SubscriptionStatus subscriptionStatus = null;
            switch (status) {
                case TRIAL_STATUS:
                    subscriptionStatus = SubscriptionStatus.TRIAL;
                    break;
                case FREE_STATUS:
                    subscriptionStatus = SubscriptionStatus.FREE;
                    break;
                case ACTIVE_STATUS:
                    subscriptionStatus = SubscriptionStatus.ACTIVE;
                    break;
                case TRIAL_EXPIRED_STATUS:
                    subscriptionStatus = SubscriptionStatus.TRIAL_EXPIRED;
                    break;
                case PAYMENT_FAILED_STATUS:
                    subscriptionStatus = SubscriptionStatus.PAYMENT_FAILED;
                    break;
                case CANCELLED_STATUS:
                    subscriptionStatus = SubscriptionStatus.CANCELLED;
                    break;
            }

            return subscriptionStatus;
        }
    }

    public static class Plan {
        @SerializedName("id")
        public String id;
        @SerializedName("name")
        public String name;
        /**
         * The field is named _default because its JSON key, default, is a Java keyword and cannot
         * be used as a field name.
         */
        @SerializedName("default")
        public boolean _default;
        @SerializedName("classic")
        public boolean classic;
        @SerializedName("free")
        public boolean free;
    }

    /**
     * The enum counterpart of the status codes. value holds each constant's integer so a status
     * can be turned back into its JSON code; for example, PAYMENT_FAILED.value is 5.
     */
    public enum SubscriptionStatus {
        TRIAL(TRIAL_STATUS), FREE(FREE_STATUS), ACTIVE(ACTIVE_STATUS), TRIAL_EXPIRED(TRIAL_EXPIRED_STATUS),
        PAYMENT_FAILED(PAYMENT_FAILED_STATUS), CANCELLED(CANCELLED_STATUS);

        public final int value;

        SubscriptionStatus(int value) {
            this.value = value;
        }
    }
}
