package evvelin.libraries.common.business.data.model.common

/**
 * Two sort directions, ascending and descending, with no extra data.
 */
enum class SortOrder {
    ASCENDING,
    DESCENDING
}
