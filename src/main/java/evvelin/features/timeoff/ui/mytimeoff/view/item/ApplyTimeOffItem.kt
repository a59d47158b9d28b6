/*
 * A list row that hosts the apply fragment inside its own layout and forwards taps on its
 * clickable view to the supplied callback. The fragment is attached when the row's binding is
 * first created, not on each bind.
 */
package evvelin.features.timeoff.ui.mytimeoff.view.item

import android.view.View
import androidx.fragment.app.FragmentManager
import evvelin.features.timeoff.R
import evvelin.features.timeoff.databinding.ItemMyTimeoffApplyBinding
import evvelin.features.timeoff.ui.apply.view.fragment.TimeOffApplyFragment
import evvelin.features.timeoff.ui.mytimeoff.util.MyTimeOffConstants.ITEM_ID_APPLY_TIME_OFF
import com.xwray.groupie.viewbinding.BindableItem
class ApplyTimeOffItem(
    private val applyFragment: TimeOffApplyFragment,
    private val fragmentManager: FragmentManager,
    private val onClickItem: () -> Unit,
) :
    BindableItem<ItemMyTimeoffApplyBinding>() {
    override fun getId(): Long = ITEM_ID_APPLY_TIME_OFF

    override fun getLayout(): Int = R.layout.item_my_timeoff_apply

    override fun bind(viewBinding: ItemMyTimeoffApplyBinding, position: Int) {
        viewBinding.clickableView.setOnClickListener {
            onClickItem.invoke()
        }
    }

    override fun initializeViewBinding(view: View): ItemMyTimeoffApplyBinding {
        val itemMyTimeoffApplyBinding = ItemMyTimeoffApplyBinding.bind(view)
        // Removing the fragment if it is already added, then adding it to the container in this
        // row's newly inflated layout, moves it into the new view within one transaction. commit
        // runs that transaction asynchronously.
        val trans = fragmentManager.beginTransaction()
        trans.setReorderingAllowed(true)
        if (applyFragment.isAdded) {
            trans.remove(applyFragment)
        }
        trans.add(R.id.myTimeOffApplyContainer, applyFragment)
        trans.commit()
        return itemMyTimeoffApplyBinding
    }

    /**
     * Equality compares only the fragment and the manager, so two rows that differ just in their
     * click callback count as the same content.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ApplyTimeOffItem

        if (applyFragment != other.applyFragment) return false
        if (fragmentManager != other.fragmentManager) return false

        return true
    }

    override fun hashCode(): Int {
        var result = applyFragment.hashCode()
        result = 31 * result + fragmentManager.hashCode()
        return result
    }
}
