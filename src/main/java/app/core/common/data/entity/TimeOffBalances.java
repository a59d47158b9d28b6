package app.core.common.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A row of the TimeOffBalances table: the user's balances payload, kept as JSON in the details
 * column and read back into the classes below.
 */
public final class TimeOffBalances {
    public String userId;
    public Details details;

    public static final class Details {
        @SerializedName("data")
        public Data data;
    }

    public static final class Data {
        @SerializedName("profile")
        public Profile profile;
        @SerializedName("balances")
        public List<Balance> balances;
    }

    public static final class Profile {
        @SerializedName("team_id")
        public Integer teamId;
    }

    public static final class Balance {
        @SerializedName("leave_type")
        public String leaveType;
        @SerializedName("available")
        public double available;
        @SerializedName("consumed")
        public double consumed;
    }
}
