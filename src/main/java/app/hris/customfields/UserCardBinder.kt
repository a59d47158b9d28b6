/*
 * Fills an employee list item from a User and wires its click handlers. bindUser loads the avatar
 * and shows the full name only when both first and last names are present. It shows the
 * designation unless told to hide it, and in two-row layouts the department, counting how many
 * text rows it filled. setTagText separately toggles the tag and designation views and can
 * override what bindUser set.
 */
package app.hris.customfields

import android.content.Context
import android.view.View
import android.widget.TextView
import evvelin.libraries.common.ui.view.components.view.useravatar.UserAvatarLayout
import app.data.converter.ViewUtils
import app.ui.binding.LayoutItemEmployeeBinding
import com.ralrolor.evvelin.R
import evvelin.libraries.common.business.data.model.common.User

class UserCardBinder(
    private val context: Context,
    private val binding: LayoutItemEmployeeBinding
) {
    fun bindUser(
        user: User,
        employeeRows: Int,
        onClickContactIcon: () -> Unit = DefaultContactIconClick,
        onClickUser: () -> Unit = DefaultUserClick,
        hideDesignation: Boolean = false,
    ) {
        (binding.profileImageView as UserAvatarLayout).loadUserAvatarImage(
            user.avatar?.expiringUrls?.medium,
            user.avatar?.id,
            user.firstName,
            context.resources.getDimensionPixelSize(R.dimen.thirty_two_dp)
        )
        // Counts the text rows that were filled, and the spacer below depends on whether all three
        // were.
        var rowsDisplayed = 0
        if (!user.firstName.isNullOrBlank() && !user.lastName.isNullOrBlank()) {
            binding.titleTextView.visibility = View.VISIBLE
            (binding.titleTextView as TextView).text =
                context.getString(
                    evvelin.features.ats.R.string.user_name_employee,
                    user.firstName,
                    user.lastName
                )
            rowsDisplayed += 1
        } else {
            ViewUtils.setGone(binding.titleTextView, true)
        }
        if (!hideDesignation && user.designation.isNotBlank()) {
            binding.desTextView.visibility = View.VISIBLE
            (binding.desTextView as TextView).text = user.designation
            rowsDisplayed += 1
        } else {
            ViewUtils.setGone(binding.desTextView, true)
        }
        // For any other employeeRows value, the department view and spacer are not touched and
        // keep their current state.
        if (employeeRows == 2) {
            if (!user.department?.name.isNullOrEmpty()) {
                binding.departTextView.visibility = View.VISIBLE
                (binding.departTextView as TextView).text = user.department?.name
                rowsDisplayed += 1
            } else {
                ViewUtils.setGone(binding.departTextView, true)
            }
            // Example: name, designation and department all present gives 3, so false is passed;
            // if any one is missing the count is 2 or less and true is passed.
            ViewUtils.setGone(binding.topItemSpace, rowsDisplayed != 3)
        }
        binding.contactIcon.setOnClickListener {
            onClickContactIcon()
        }
        binding.root.setOnClickListener {
            onClickUser()
        }
    }

    /**
     * Called after bindUser, this overrides the designation visibility that bindUser chose.
     */
    fun setTagText(showTag: Boolean, showTextView: Boolean, tagText: String) {
        ViewUtils.setGone(binding.desTextView, !showTextView)
        ViewUtils.setGone(binding.sessionTag, !showTag)
        (binding.sessionTag as TextView).text = tagText
    }
}
