/*
 * Declares the user-table operations: bulk insert, deleting rows updated before a threshold or
 * deleting all rows, one-shot and observable lookups by id, an update, and a LiveData of every
 * user.
 */
package app.data.dao;

import androidx.lifecycle.LiveData;

import app.data.entity.UserDetails;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public interface UserDao {

    void insertAll(List<UserDetails> users);

    void deleteUpdatedBefore(long threshold);

    void deleteAll();

    UserDetails getUser(String userId);

    Flow<UserDetails> observeUser(String userId);

    void updateUser(UserDetails user);

    LiveData<UserDetails> observeUserLiveData(String userId);

    LiveData getAllUsers();
}
