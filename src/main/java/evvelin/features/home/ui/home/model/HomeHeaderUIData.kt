/*
 * Display values for the home header; avatar and designation fields may be null.
 */
package evvelin.features.home.ui.home.model

data class HomeHeaderUIData(
    val name: String,
    val firstName: String,
    val avatarId: String?,
    val avatarUrl: String?,
    val designation: String?,
    val displayDate: String
)
