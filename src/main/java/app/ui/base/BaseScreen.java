package app.ui.base;

import app.apimodel.CustomField;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Adds no members of its own. All behaviour comes from TypeToken.
 */
public final class BaseScreen extends TypeToken<List<CustomField>> {
}
