package app.data.dao;

import app.db.room.w_2;

/**
 * Unconditional delete of every UserFilterItem row, with nothing bound.
 */
public final class DeleteAllUserFilterItemsStatement extends w_2 {
    public DeleteAllUserFilterItemsStatement(s4.r_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        return "DELETE FROM UserFilterItem";
    }
}
