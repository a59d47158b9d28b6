/*
 * Names List<User> as a Gson TypeToken subclass, so the element type survives erasure.
 */
package app.hris.customfields;

import evvelin.libraries.common.business.data.model.common.User;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public final class UserListType extends TypeToken<List<User>> {
}
