/*
 * Draws one horizontal org-chart row: a centre card for one user with three peer cards on each
 * side. All are inflated from a row layout and bound in init. When the list has more than one
 * user, bindItems puts the user at index 1 in the centre and fills the side cards from the others
 * around centerIndex. Every touch is intercepted and fed to a GestureDetector driven by
 * OrgChartGestureListener, which receives this layout. Each card gets a UserCardClickListener
 * holding this layout, its user and 1 for the centre or 0 for a peer.
 */
package com.ralrolor.evvelin.hris.adapter

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.IdRes
import bindings.OrgChartPeerBinding
import app.ui.binding.OrgChartUserBinding
import com.ralrolor.evvelin.R
import extensions.setGone
import evvelin.libraries.common.business.data.model.common.User
import evvelin.libraries.common.ui.view.components.view.useravatar.UserAvatarLayout
import app.attachment.pdf.EmployeeListClickListener
import app.attachment.pdf.OrgChartGestureListener
import app.attachment.pdf.UserCardClickListener as OrgChartHorizontalClickListener
import androidx.viewbinding.ViewBindings
class OrgChartHorizontalStickLayout(context: Context, attributeSet: AttributeSet) :
    FrameLayout(context, attributeSet) {

    companion object {
        /**
         * Starting value of centerIndex. It is also the boundary in itemAt between the first user
         * and the users after the centre.
         */
        const val DEFAULT_POSITION = 0
    }

    val centerBinding: OrgChartUserBinding
    val leftItemBindings: List<OrgChartPeerBinding>
    val rightItemBindings: List<OrgChartPeerBinding>
    /**
     * While null, bindItems does nothing.
     */
    var users: List<User>? = null
    val gestureDetector: GestureDetector
    /**
     * Exposed as a plain field for Java callers. It is set through setUpClickListener and not read
     * within this class.
     */
    @JvmField var clickListener: EmployeeListClickListener? = null
    /**
     * Selects which users fill the side cards; bindItems rereads it on every call.
     */
    var centerIndex = DEFAULT_POSITION
    /**
     * Not read within this class; it is reached only through lastScrollTime.
     */
    var stickyOffset = 0L

    // The names OrgChartGestureListener and OrgChartFragment use for the members above.
    val items: List<User>? get() = users
    /**
     * currentPosition and selectedPosition both read and write centerIndex, so setting one changes
     * the other.
     */
    var currentPosition: Int
        get() = centerIndex
        set(value) { centerIndex = value }
    var selectedPosition: Int
        get() = centerIndex
        set(value) { centerIndex = value }
    var lastScrollTime: Long
        get() = stickyOffset
        set(value) { stickyOffset = value }
    val centerCardBinding: OrgChartUserBinding get() = centerBinding
    val upperCardBindings: List<OrgChartPeerBinding> get() = leftItemBindings
    val lowerCardBindings: List<OrgChartPeerBinding> get() = rightItemBindings
    fun isInsideCard(card: OrgChartPeerBinding, x: Float, y: Float) = isInsideItem(card, x, y)
    fun updateCards(isRefresh: Boolean) = bindItems(isRefresh)

    init {
        val row = LayoutInflater.from(context)
            .inflate(R.layout.layout_orgchart_horizontal_stiky_row, this, false)
        addView(row)
        // findRequiredChild throws NullPointerException naming the resource if any card id is
        // missing from the row layout.
        centerBinding = row.run {
            OrgChartUserBinding.bind(findRequiredChild(row, R.id.centerItemView))
        }

        val leftItemView1 = row.run {
            OrgChartPeerBinding.bind(findRequiredChild(row, R.id.leftItemView1))
        }
        val leftItemView2 = row.run {
            OrgChartPeerBinding.bind(findRequiredChild(row, R.id.leftItemView2))
        }
        val leftItemView3 = row.run {
            OrgChartPeerBinding.bind(findRequiredChild(row, R.id.leftItemView3))
        }
        val rightItemView1 = row.run {
            OrgChartPeerBinding.bind(findRequiredChild(row, R.id.rightItemView1))
        }
        val rightItemView2 = row.run {
            OrgChartPeerBinding.bind(findRequiredChild(row, R.id.rightItemView2))
        }
        val rightItemView3 = row.run {
            OrgChartPeerBinding.bind(findRequiredChild(row, R.id.rightItemView3))
        }

        // List order sets each card's offset from centerIndex in bindItems: the first left card
        // shows the peer at centerIndex and the first right card the peer after it.
        leftItemBindings = listOf(leftItemView1, leftItemView2, leftItemView3)
        rightItemBindings = listOf(rightItemView1, rightItemView2, rightItemView3)

        gestureDetector = GestureDetector(context, OrgChartGestureListener(this))
    }

    private fun findRequiredChild(view: View, @IdRes id: Int): View {
        val childView = ViewBindings.findChildViewById<View>(view, id)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(id)}"
            )
        return childView
    }

    /**
     * Bounds are strict and use the card's left, top, right and bottom in its parent's
     * coordinates. A point exactly on an edge counts as outside.
     */
    fun isInsideItem(view: OrgChartPeerBinding, x: Float, y: Float): Boolean {
        return (x > view.root.left) && (x < view.root.right) && (y > view.root.top) && (y < view.root.bottom)
    }

    fun bindCenterItem(binding: OrgChartUserBinding, user: User) {
        binding.linearRoot.visibility = View.VISIBLE
        // A missing part becomes blank, so firstName "Ana" with a null lastName gives "Ana " with
        // a trailing space.
        val name = "${user.firstName ?: ""} ${user.lastName ?: ""}"
        (binding.nameText as TextView).setText(name)
        if (user.designation.isNullOrEmpty().not()) {
            (binding.designationText as TextView).visibility = View.VISIBLE
            (binding.designationText as TextView).setText(user.designation)
        } else {
            (binding.designationText as TextView).visibility = View.GONE
        }

        val reportCount = binding.reportCountText as TextView

        // A count of 0 or less hides the count text, and the same rule applies to peer cards.
        if (user.reporteesCount > 0) {
            reportCount.visibility = View.VISIBLE
            reportCount.setText(user.reporteesCount.toString())
        } else {
            reportCount.setGone(true)
        }

        val avatarView = binding.profileAvatar as UserAvatarLayout
        avatarView.loadUserAvatarImage(
            imageUrl = user.avatar?.expiringUrls?.medium,
            avatarId = user.avatar?.id,
            initialText = user.firstName,
            height = context.resources
                .getDimensionPixelSize(
                    R.dimen.org_chart_hero_icon
                ),
            useCircularImage = true
        )
        // The centre card's listener gets 1, while peers get 0 in bindChildItem.
        binding.linearRoot.setOnClickListener(OrgChartHorizontalClickListener(this, user, 1))

        val lp = binding.linearRoot.layoutParams
        // A single user makes the centre card wrap its content; otherwise it takes a fixed width
        // from the dimension resource.
        if (this.users?.size == 1) {
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
            binding.linearRoot.layoutParams = lp
        } else {
            lp.width =
                context.resources.getDimensionPixelSize(R.dimen.ninety_eight_dp)
            binding.linearRoot.layoutParams = lp
        }
    }

    /**
     * A null list does nothing. An empty or single-user list hides every peer slot, and a single
     * user is bound only on refresh. The centre is rebound only when isRefresh is true, while peers
     * are rebound on every call.
     */
    fun bindItems(isRefresh: Boolean) {
        this.users?.let {
            if (it.size <= 1) {
                (leftItemBindings + rightItemBindings).forEach { peer -> peer.root.setGone(true) }
            }
            if (it.size == 1 && isRefresh) {
                bindCenterItem(centerBinding, it[0])
            } else if (it.size > 1) {
                if (isRefresh) {
                    bindCenterItem(centerBinding, it[1])
                }

                // Index 0 is the first user; positive indices skip the centre user at position 1
                fun itemAt(index: Int): User? {
                    return when {
                        index == DEFAULT_POSITION -> it.getOrNull(index)
                        index > DEFAULT_POSITION -> it.getOrNull(index + 1)
                        else -> null
                    }
                }

                // With users [A,B,C,D,E], B is the centre and the peers read as [A,C,D,E]. At
                // centerIndex 0 the left cards get A, null, null and the right cards get C, D, E.
                // At centerIndex 2 the left cards get D, C, A and the right cards get E, null,
                // null. Every slot is either bound or hidden, so no card keeps a stale user.
                leftItemBindings.forEachIndexed { itemIndex, itemView ->
                    val item = itemAt(centerIndex - itemIndex)
                    if (item != null) {
                        bindChildItem(itemView, item)
                    } else {
                        itemView.root.setGone(true)
                    }
                }

                rightItemBindings.forEachIndexed { itemIndex, peerBinding ->
                    val item = itemAt(centerIndex + itemIndex + 1)
                    if (item != null) {
                        bindChildItem(peerBinding, item)
                    } else {
                        peerBinding.root.setGone(true)
                    }
                }
            }
        }
    }

    /**
     * Same as the centre card, except the count text is at half opacity, the avatar uses the peer
     * icon size and there is no width change.
     */
    fun bindChildItem(binding: OrgChartPeerBinding, user: User) {
        binding.root.visibility = View.VISIBLE
        val name = "${user.firstName ?: ""} ${user.lastName ?: ""}"
        binding.nameText.setText(name)

        if (user.designation.isNullOrEmpty().not()) {
            binding.designationText.visibility = View.VISIBLE
            binding.designationText.setText(user.designation)
        } else {
            binding.designationText.visibility = View.GONE
        }

        if (user.reporteesCount > 0) {
            binding.reportCountText.visibility = View.VISIBLE
            binding.reportCountText.setText("${user.reporteesCount.toString()}")
            binding.reportCountText.alpha = 0.5f
        } else {
            binding.reportCountText.setGone(true)
        }

        val avatarView = binding.profileAvatar
        avatarView.loadUserAvatarImage(
            imageUrl = user.avatar?.expiringUrls?.medium,
            avatarId = user.avatar?.id,
            initialText = user.firstName,
            height = context.resources
                .getDimensionPixelSize(
                    R.dimen.org_chart_peer_icon
                ),
            useCircularImage = true
        )
        binding.root.setOnClickListener(OrgChartHorizontalClickListener(this, user, 0))
    }

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        // Child views never receive touches through normal dispatch. Every event goes to
        // onTouchEvent and the gesture detector, and isInsideCard is exposed for hit-testing cards
        // by coordinates.
        return true // Intercept all touch events
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(event)
        // Returning true keeps the rest of each gesture coming to this view.
        return true
    }

    fun setUpClickListener(employeeListClickListener: EmployeeListClickListener) {
        this.clickListener = employeeListClickListener
    }
}
