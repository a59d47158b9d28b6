/*
 * Gson model of one rejection reason. The default and deleted flags land in isDefault and
 * isDeleted, which stay false when the keys are missing.
 */
package app.recruit.model;

import com.google.gson.annotations.SerializedName;

public final class RejectReason {
    @SerializedName("id")
    public String reasonId;

    @SerializedName("name")
    public String reasonName;

    @SerializedName("label")
    public String label;

    @SerializedName("position")
    public int position;

    @SerializedName("default")
    public boolean isDefault;

    @SerializedName("deleted")
    public boolean isDeleted;
}
