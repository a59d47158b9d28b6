package evvelin.libraries.common.business.data.model.hris;

import ij.b_2;

public class UserTeam {

    /**
     * id is primitive, so a missing id reads as 0. teamId and deleted may be null.
     */
    @b_2("id")
    public long id;

    @b_2("team_id")
    public Long teamId;

    @b_2("deleted")
    public Boolean deleted;

}
