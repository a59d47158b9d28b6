package app.hris.customfields;

import evvelin.libraries.common.business.data.model.common.User;

import java.util.List;

import lj.a_2;

/**
 * Its getType() gives the List<User> type that parseUserList passes to Gson.
 */
public final class UserListType extends a_2<List<User>> {
}
