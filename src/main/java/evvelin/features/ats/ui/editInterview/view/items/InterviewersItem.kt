/*
 * Shows the chosen interviewers as one comma-joined line of names that opens a picker through
 * onItemClick when tapped. An error is shown under the field only while the list is empty.
 * Equality and hashing use notifyUsers alone.
 */
package evvelin.features.ats.ui.editInterview.view.items

import android.view.View
import evvelin.features.ats.R
import evvelin.features.ats.databinding.ItemInterviewersBinding
import evvelin.libraries.common.ui.view.fragments.multiuserselect.model.NotifyUser
import com.xwray.groupie.viewbinding.BindableItem
data class InterviewersItem(
    private val onItemClick: () -> Unit,
    private val notifyUsers: List<NotifyUser>,
    private val interviewerError: String?,
) : BindableItem<ItemInterviewersBinding>() {

    override fun getId(): Long = ITEM_ID_NOTIFY

    override fun getLayout(): Int = R.layout.item_interviewers

    override fun bind(viewBinding: ItemInterviewersBinding, position: Int) {
        with(viewBinding) {
            interviewersName.setOnClickListener { onItemClick() }
            // joinToString uses ", " by default, so users named A and B show as "A, B".
            interviewersName.setText(notifyUsers.joinToString(
                transform = { it.name }
            ))
            if (notifyUsers.isNotEmpty()) {
                interviewersHead.error = null
                interviewersHead.isErrorEnabled = false
            } else {
                // The error text is interviewerError and may be null; when the list has any user,
                // the error is cleared and disabled.
                interviewersHead.isErrorEnabled = true
                interviewersHead.error = interviewerError
            }
        }
    }

    override fun initializeViewBinding(view: View): ItemInterviewersBinding =
        ItemInterviewersBinding.bind(view)

    /**
     * interviewerError and onItemClick are left out, so two items that differ only in them compare
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as InterviewersItem
        if (notifyUsers != other.notifyUsers) return false

        return true
    }

    override fun hashCode(): Int {
        return notifyUsers.hashCode()
    }

}
