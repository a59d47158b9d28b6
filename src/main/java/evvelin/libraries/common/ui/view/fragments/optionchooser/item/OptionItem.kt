/*
 * One Groupie row for an option: it binds the option's display name, disabled state and selected
 * flag onto a text view. It also forwards a tap anywhere on the row to the callback the fragment
 * supplied.
 */
package evvelin.libraries.common.ui.view.fragments.optionchooser.item

import android.view.View
import evvelin.libraries.common.ui.R
import evvelin.libraries.common.ui.databinding.ItemOptionBinding
import evvelin.libraries.common.ui.view.fragments.optionchooser.model.Option
import com.xwray.groupie.viewbinding.BindableItem
data class OptionItem(
    val option: Option,
    val isSelected: Boolean,
    private val onItemClick: () -> Unit,
) : BindableItem<ItemOptionBinding>() {

    override fun initializeViewBinding(view: View) = ItemOptionBinding.bind(view)

    override fun getLayout() = R.layout.item_option

    override fun bind(viewBinding: ItemOptionBinding, position: Int) {
        populateView(viewBinding)
        addListener(viewBinding)
    }

    private fun populateView(binding: ItemOptionBinding) {
        binding.tvName.let { textView ->
            textView.text = option.getDisplayName(binding.root.context)
            // Disabled options are shown with the text view disabled.
            textView.isEnabled = !option.isDisabled()
            textView.isSelected = isSelected
        }
    }

    private fun addListener(binding: ItemOptionBinding) {
        // The listener is set again on every bind, so a recycled row view calls the callback of
        // the item now bound to it.
        binding.root.setOnClickListener {
            onItemClick()
        }
    }

}
