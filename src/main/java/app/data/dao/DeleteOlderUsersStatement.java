package app.data.dao;

import app.db.room.w_2;

/**
 * NULL times match too, so rows that were never stamped are removed on every call.
 */
public final class DeleteOlderUsersStatement extends w_2 {
    public DeleteOlderUsersStatement(s4.r_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        return "DELETE FROM UserEntity WHERE (lastUpdatedTime IS NULL or lastUpdatedTime < ?)";
    }
}
