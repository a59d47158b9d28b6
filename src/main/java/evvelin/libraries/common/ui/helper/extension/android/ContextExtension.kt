/*
 * Looks up string resources by name at runtime and returns the caller's default when the app
 * package has no string of that name; the second variant also fills in format arguments.
 */
package evvelin.libraries.common.ui.helper.extension.android

import android.content.Context

fun Context.getStringResourceByName(
    stringName: String,
    defaultString: String
): String {
    val resourceId = resources.getIdentifier(
        stringName,
        "string",
        packageName
    )
    // getIdentifier returns 0 for an unknown name, which selects the default.
    return if (resourceId != 0) {
        getString(resourceId)
    } else {
        defaultString
    }
}

fun Context.getStringResourceByNameWithArgs(
    stringName: String,
    defaultString: String,
    vararg args: Any
): String {
    val resourceId = resources.getIdentifier(
        stringName,
        "string",
        packageName
    )
    return if (resourceId != 0) {
        getString(resourceId, *args)
    } else {
        // The default is returned as given, without the args applied.
        defaultString
    }
}
