/*
 * Holds the document attribute list nested under user in the request body.
 */
package evvelin.features.hris.data.model

internal data class User(
    val userDocumentsAttributes: List<UserDocumentsAttribute>
)
