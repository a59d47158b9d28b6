/*
 * Shows one section of a user's landing page as employee cards, or as a single empty-state row in
 * their place. Callers feed it through submitUsers, which also records whether the peers "More"
 * link may show, or through showEmptyState. The empty flag overrides the list in getItemCount and
 * getItemViewType until the next submitUsers clears it. onBindViewHolder styles each card by its
 * position and the adapter's session: corner shape, tag or section title, the name pronunciation
 * banner for session 1, and row content through UserCardBinder. Click callbacks pass from the
 * constructor into each card holder, which wires them once in its init.
 */
package app.attachment.pdf

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import evvelin.features.ats.R
import evvelin.libraries.common.business.data.model.common.User
import app.hris.customfields.UserCardBinder
import app.ui.binding.EmployeeContentBinding
import app.ui.binding.ShimmerPlaceholderBinding
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.ui.binding.EmployeeEmptyStateBinding
import diff.UserDiffCallback
import prefs.AppPreferences

// Session values: 1 = me, 2 = my manager, 3 = my direct reports, 4 = my peers
class LandingPageAdapter(
    val session: Int,
    val onUserClick: (User) -> Unit,
    val onClickMore: () -> Unit = {},
    val onClickOrgChart: (User) -> Unit = {},
    val onClickEmptyViewAll: () -> Unit = {},
    val showDialogOnCloseClicked: () -> Unit = {},
    val openRecordFunctionality: (User) -> Unit = {},
) : ListAdapter<User, RecyclerView.ViewHolder>(UserDiffCallback) {

    // While true, the adapter reports one row of the empty type, whatever list was last submitted;
    // only submitUsers sets it back to false.
    private var isEmptyStateShown = false
    // Set by submitUsers; bind reads it so that the "More" group can appear on the last card only
    // while this is true.
    private var isPeersVisible = false

    override fun getItemCount(): Int {
        if (isEmptyStateShown) return 1
        return super.getItemCount()
    }

    // needToUpdate and changedPos are taken from the old count before submitList, so the old last
    // row can be redrawn when only the peers flag changes. Example: with 5 old rows, the flag
    // turning on gives changedPos 4 and a range of 1, and turning off gives a range of 2, rows 4
    // and 5. With no old rows needToUpdate is false, so the -1 position is never notified.
    fun submitUsers(list: List<User>, isPeersVisible: Boolean) {
        // Leaving the empty state changes the view type at every position, which the list diff
        // cannot see, so a full refresh comes first.
        if (isEmptyStateShown) {
            isEmptyStateShown = false
            notifyDataSetChanged()
        }
        val needToUpdate = itemCount > 0 && this.isPeersVisible != isPeersVisible
        val changedPos = itemCount - 1
        this.isPeersVisible = isPeersVisible
        // The callback runs once the new list has been applied, so the range refresh rebinds
        // against the new items.
        submitList(list) {
            if (needToUpdate) {
                val totalPositions = if (isPeersVisible) {
                    1
                } else {
                    2
                }
                notifyItemRangeChanged(changedPos, totalPositions)
            }
        }
    }

    // Shows the single empty row (with its "View all" link) in place of the list.
    fun showEmptyState() {
        isEmptyStateShown = true
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Empty-state holders have nothing to bind here, and positions past the current count are
        // skipped.
        if (viewHolder !is LandingItemViewHolder || position >= itemCount) return

        val item = getItem(position)
        val isFirst = position == 0
        val isEnd = position == itemCount - 1
        val isPeersVisible = isPeersVisible

        viewHolder.itemEmployeeLandingPageBinding.run {
            val context = root.context
            // A single card is both first and last and takes the fully rounded background;
            // otherwise the first card gets top corners, the last gets bottom corners, and middle
            // cards a plain white fill.
            when {
                isFirst && isEnd -> {
                    backgroundWhiteView.background = ContextCompat.getDrawable(context, R.drawable.rounded_rect_white_4dp)
                }
                isFirst -> {
                    backgroundWhiteView.background = ContextCompat.getDrawable(context, com.ralrolor.evvelin.R.drawable.top_rounded_rect_white)
                }
                isEnd -> {
                    backgroundWhiteView.background = ContextCompat.getDrawable(context, com.ralrolor.evvelin.R.drawable.bottom_rounded_rect_white)
                }
                else -> {
                    backgroundWhiteView.setBackgroundColor(Color.WHITE)
                }
            }

            // Sets one card's header state: section title visibility, whether the session tag is
            // gone and its text, and contact icon visibility. The icon value is later overwritten
            // by the session 1 check below, which leaves the icon gone for every other session.
            val updateViewVisibility = { sessionTitleVisible: Boolean,
                                         sessionTagGone: Boolean,
                                         contactIconVisible: Boolean,
                                         sessionTagText: String,
                ->
                sessionTitle.isVisible = sessionTitleVisible
                with(layoutItemEmployee) {
                    sessionTag.isGone = sessionTagGone
                    (sessionTag as TextView).text = sessionTagText
                    contactIcon.isVisible = contactIconVisible
                }
            }

            // The top space is only kept above the first card of the section
            topSpace.isGone = isFirst.not()

            // Sessions 1 and 2 label every card with a tag; sessions 3 and 4 put a section title
            // on the first card only; every other card gets neither.
            when {
                viewHolder.session == 1 -> {
                    updateViewVisibility(
                        false,
                        false,
                        true,
                        root.context.getString(com.ralrolor.evvelin.R.string.me),
                    )
                    (layoutItemEmployee.sessionTag as TextView).setText(com.ralrolor.evvelin.R.string.me)
                }

                viewHolder.session == 2 -> {
                    updateViewVisibility(
                        false,
                        false,
                        true,
                        root.context.getString(R.string.my_manager),
                    )
                    (layoutItemEmployee.sessionTag as TextView).setText(R.string.my_manager)
                }

                isFirst && viewHolder.session == 3 -> {
                    updateViewVisibility(
                        true,
                        true,
                        false,
                        "",
                    )

                    sessionTitle.setText(com.ralrolor.evvelin.R.string.my_direct_reports)
                }

                isFirst && viewHolder.session == 4 -> {
                    updateViewVisibility(
                        true,
                        true,
                        false,
                        "",
                    )

                    sessionTitle.setText(com.ralrolor.evvelin.R.string.my_peers)
                }

                else -> {
                    updateViewVisibility(
                        false,
                        true,
                        false,
                        "",
                    )
                }
            }

            // Show/hide name pronunciation bar
            if (viewHolder.session == 1) {
                // The stored id is read before it may be updated, so the banner decision below
                // uses the value from before this bind.
                val userId = AppPreferences.getString("name_pronunciation_banner_shown_user_id", null)

                // Storing the id of a user who has a pronunciation makes later binds for that same
                // id hide the banner, even if the pronunciation is then null.
                if (item.namePronunciation != null && userId != item.id) {
                    AppPreferences.updateUserIdForNamePronunciationBanner(item.id)
                }
                with(layoutItemEmployee.namePronunciationBanner as ShimmerPlaceholderBinding) {
                    // Example: with nothing stored and no pronunciation, the banner shows; with a
                    // stored id equal to this user's, it stays hidden whatever the pronunciation.
                    if (item.namePronunciation == null && (userId != item.id)) {
                        root.isVisible = true
                        (shapeOval as TextView).text = buildSpannedString {
                            bold {
                                color(Color.GRAY) {
                                    append(viewHolder.context.getString(com.ralrolor.evvelin.R.string.banner_text_part1))
                                }
                            }
                            color(Color.GRAY) {
                                append(viewHolder.context.getString(com.ralrolor.evvelin.R.string.banner_text_part2))
                            }
                            bold {
                                color(Color.BLUE) {
                                    append(viewHolder.context.getString(com.ralrolor.evvelin.R.string.banner_text_part3))
                                }
                            }
                        }
                    } else {
                        root.isVisible = false
                    }
                }
                // Only session 1 cards show the org chart icon; every other session hides it.
                with(layoutItemEmployee.contactIcon as ImageView) {
                    isVisible = true
                    setImageResource(com.ralrolor.evvelin.R.drawable.ic_orgchart_icon_with_background)
                }
            } else {
                with(layoutItemEmployee.contactIcon) {
                    isGone = true
                }
            }

            // The lambdas capture this bind's item, so both callbacks act on the user currently
            // shown. The last argument is true only for sessions 1 and 2.
            viewHolder.rowBinder.bindUser(
                item,
                1,
                { viewHolder.onClickOrgChart(item) },
                { viewHolder.onUserClick(item) },
                viewHolder.session == 1 || viewHolder.session == 2,
            )
            // "More" is only offered below the last card of the peers list
            moreGroup.isGone = !isPeersVisible || !isEnd
        }
    }

    // The empty type gets the empty-state holder with the view-all callback; any other type gets a
    // card holder carrying the session and all card callbacks.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = if (viewType == emptyType) {
        EmptyStateViewHolder(
            binding = EmployeeEmptyStateBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onClickEmptyViewAll = onClickEmptyViewAll,
        )
    } else {
        LandingItemViewHolder(
            itemEmployeeLandingPageBinding = EmployeeContentBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            ),
            session = session,
            onUserClick = onUserClick,
            onClickMore = onClickMore,
            onClickOrgChart = onClickOrgChart,
            showDialogOnCloseClicked = showDialogOnCloseClicked,
            openRecordFunctionality = openRecordFunctionality,
        )
    }

    // The type depends only on the empty flag, so all positions share one type at any moment.
    override fun getItemViewType(position: Int): Int = if (isEmptyStateShown) emptyType else defaultType

    // It is inner so its click handler can read the adapter's current list through getItem.
    inner class LandingItemViewHolder(
        val itemEmployeeLandingPageBinding: EmployeeContentBinding,
        val session: Int,
        val onUserClick: (User) -> Unit,
        val onClickMore: () -> Unit,
        val onClickOrgChart: (User) -> Unit,
        val showDialogOnCloseClicked: () -> Unit,
        val openRecordFunctionality: (User) -> Unit,
    ) : RecyclerView.ViewHolder(itemEmployeeLandingPageBinding.root) {

        val context: Context = itemView.context
        /**
         * Created once per holder and reused for every user later bound into it.
         */
        val rowBinder = UserCardBinder(context, itemEmployeeLandingPageBinding.layoutItemEmployee)

        init {
            with(itemEmployeeLandingPageBinding) {
                moreTextView.setOnClickListener {
                    onClickMore()
                }

                ((layoutItemEmployee.namePronunciationBanner as ShimmerPlaceholderBinding).rootView as View)
                    .setOnClickListener {
                        showDialogOnCloseClicked()
                    }

                (layoutItemEmployee.namePronunciationBanner as ShimmerPlaceholderBinding).root.setOnClickListener {
                    // The position is read at click time, so the callback gets the user shown now.
                    // Clicks while the holder has no adapter position are ignored.
                    val position = bindingAdapterPosition
                    if (position != RecyclerView.NO_POSITION) {
                        openRecordFunctionality(getItem(position))
                    }
                }
            }
        }
    }

    companion object {
        /**
         * These values only need to differ from each other, since getItemViewType and
         * onCreateViewHolder compare against them.
         */
        private const val emptyType = 1
        private const val defaultType = 2
    }

    // Nested rather than inner: it only forwards the view-all tap and never reads adapter state.
    class EmptyStateViewHolder(binding: EmployeeEmptyStateBinding, val onClickEmptyViewAll: () -> Unit) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.viewAllText.setOnClickListener {
                onClickEmptyViewAll()
            }
        }
    }
}
