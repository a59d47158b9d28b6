/*
 * Gson model of one offer decline reason: id and name plus default and deleted flags.
 */
package app.recruit.model;

import com.google.gson.annotations.SerializedName;

public final class DeclineReason {

    @SerializedName("id")
    public String reasonId;

    @SerializedName("name")
    public String reasonName;

    @SerializedName("default")
    public boolean isDefault;

    @SerializedName("deleted")
    public boolean isDeleted;
}
