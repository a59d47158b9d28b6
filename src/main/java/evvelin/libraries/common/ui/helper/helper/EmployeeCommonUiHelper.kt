/*
 * Fills one employee row layout from the public fields and wires its click callbacks. Callers
 * assign the fields first, then call renderEmployee, which reads them when it runs. The count of
 * visible text rows passes through the when/run chain and decides whether the top spacer shows,
 * but only in the three-row layout. setTagVisibility can be called afterwards to change the
 * designation visibility and show a session tag.
 */
package evvelin.libraries.common.ui.helper.helper

import android.content.Context
import android.view.View

import evvelin.libraries.common.ui.R
import evvelin.libraries.common.ui.databinding.LayoutItemEmployeeCommonBinding
import evvelin.libraries.common.ui.view.components.view.useravatar.UserAvatarLayout

private const val TOP_ITEM_SPACE_COUNT = 3

class EmployeeCommonUiHelper(
    private val context: Context,
    private val employeeBinding: LayoutItemEmployeeCommonBinding
) {
    /**
     * These inputs are read only inside renderEmployee, so changing them later does not update the
     * views until it runs again.
     */
    var userAvatarUrl: String? = null
    var userAvatarId: String? = null
    var name: String? = null
    var department: String? = null
    var designation: String? = null

    fun renderEmployee(
        employeeRows: EmployeeRows,
        onClickContactIcon: () -> Unit = {},
        onClickUser: () -> Unit = {},
        hideDesignation: Boolean = false
    ) {
        with(employeeBinding) {
            // The name doubles as the avatar's initial text, and the image height comes from the
            // spacing_large dimension.
            profileImageView.loadUserAvatarImage(
                imageUrl = userAvatarUrl,
                avatarId = userAvatarId,
                initialText = this@EmployeeCommonUiHelper.name,
                height = context.resources.getDimensionPixelSize(R.dimen.spacing_large)
            )

            // spaceCount counts the visible text rows: 1 for a non-blank name, plus 1 for a shown
            // designation. For example, a name and designation with hideDesignation false give 2.
            val spaceCount: Int = when {
                this@EmployeeCommonUiHelper.name.isNullOrBlank().not() -> {
                    titleTextView.visibility = View.VISIBLE
                    titleTextView.text = this@EmployeeCommonUiHelper.name
                    1
                }
                else -> {
                    titleTextView.visibility = View.GONE
                    0
                }
            }.run {
                when {
                    hideDesignation.not() && designation.isNullOrBlank().not() -> {
                        desTextView.visibility = View.VISIBLE
                        desTextView.text = designation
                        1 + this
                    }
                    else -> {
                        desTextView.visibility = View.GONE
                        this
                    }
                }
            }

            // Only the THREE layout touches the department row and the spacer. With TWO,
            // departTextView and topItemSpace keep whatever visibility they already had.
            if (employeeRows == EmployeeRows.THREE) {
                // For example, a name, designation and department that are all non-blank give 3
                // and show the spacer, while any blank one caps the count at 2 and hides it.
                when {
                    department.isNullOrBlank().not() -> {
                        departTextView.visibility = View.VISIBLE
                        departTextView.text = department
                        1 + spaceCount
                    }
                    else -> {
                        departTextView.visibility = View.GONE
                        spaceCount
                    }
                }.run {
                    // The top spacer is only shown when all three text rows are present
                    topItemSpace.visibility = if (TOP_ITEM_SPACE_COUNT == this) View.VISIBLE else View.GONE
                }
            }

            // Each call replaces the previous listeners, so rendering the same binding again does
            // not stack callbacks. The default lambdas do nothing.
            contactIcon.setOnClickListener {
                onClickContactIcon.invoke()
            }
            root.setOnClickListener {
                onClickUser.invoke()
            }
        }
    }

    /**
     * This overrides the designation visibility that renderEmployee chose, even when the
     * designation is blank. tagText is written even when the tag is hidden.
     */
    fun setTagVisibility(showSessionTag: Boolean, showDes: Boolean, tagText: String = "") {
        with(employeeBinding) {
            desTextView.visibility = if (showDes) {
                View.VISIBLE
            } else {
                View.GONE
            }
            sessionTag.visibility = if (showSessionTag) {
                View.VISIBLE
            } else {
                View.GONE
            }
            sessionTag.text = tagText
        }
    }

    /**
     * Selects whether renderEmployee manages the department row and the top spacer.
     */
    enum class EmployeeRows {
        TWO, THREE
    }
}
