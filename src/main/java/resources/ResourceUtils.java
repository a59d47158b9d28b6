package resources;

import android.content.Context;

/** Reads the app's resources. */
public final class ResourceUtils {

    private ResourceUtils() {
    }

    /** The string array with the given id; description names the value in the failure message. */
    public static String[] getStringArray(Context context, int arrayRes, String description) {
        String[] array = context.getResources().getStringArray(arrayRes);
        if (array == null) {
            throw new NullPointerException(description + " must not be null");
        }
        return array;
    }
}
