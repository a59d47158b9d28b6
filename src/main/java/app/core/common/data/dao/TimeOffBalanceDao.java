package app.core.common.data.dao;

import androidx.lifecycle.LiveData;

import app.core.common.data.entity.TimeOffBalances;

/**
 * DAO for the TimeOffBalances table.
 */
public interface TimeOffBalanceDao {
    /** The stored balances (null while there are none), again each time the table changes. */
    LiveData<TimeOffBalances> getBalances();
}
