package evvelin.libraries.common.business.data.model.common

/**
 * A nullable success flag and status string, with no parceling or JSON key names.
 */
data class Response(
    val success: Boolean?,
    val status: String?
)
