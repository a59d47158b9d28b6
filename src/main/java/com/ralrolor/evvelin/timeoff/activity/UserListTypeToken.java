/*
 * Captures the generic type List<User> so that Gson can parse user lists.
 */
package com.ralrolor.evvelin.timeoff.activity;

import com.google.gson.reflect.TypeToken;
import evvelin.libraries.common.business.data.model.common.User;

import java.util.List;

public final class UserListTypeToken extends TypeToken<List<User>> {

}
