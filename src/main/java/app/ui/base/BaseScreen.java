package app.ui.base;

import com.google.gson.reflect.TypeToken;

/**
 * Adds no members of its own. All behaviour comes from TypeToken.
 */
public final class BaseScreen extends TypeToken {
}
