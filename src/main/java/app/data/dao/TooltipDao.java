/*
 * Declares reading one tooltip row as a Note and clearing the tooltip table.
 */
package app.data.dao;

import app.data.entity.Note;

public interface TooltipDao {

    Note getTeamTimeOffTooltip();

    void deleteAll();
}
