/*
 * Gson model pointing to a team by id; the primitive id stays 0 when the JSON lacks it.
 */
package evvelin.libraries.common.business.data.model.hris;

import com.google.gson.annotations.SerializedName;

public class UserTeam {

    @SerializedName("id")
    public long id;

    @SerializedName("team_id")
    public Long teamId;

    @SerializedName("deleted")
    public Boolean deleted;

}
