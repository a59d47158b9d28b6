package json;

import com.google.gson.Gson;

/**
 * Turns a model into its JSON text with Gson.
 */
public final class JsonMapper {
    private JsonMapper() {
    }

    public static String toJson(Object value) {
        return new Gson().toJson(value);
    }
}
