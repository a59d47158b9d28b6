package app.data.dao;

import app.db.room.w_2;

/**
 * Removes every UserEntity row, with no WHERE clause and nothing bound.
 */
public final class DeleteAllUsersStatement extends w_2 {
    public DeleteAllUsersStatement(s4.r_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        return "DELETE FROM UserEntity";
    }
}
