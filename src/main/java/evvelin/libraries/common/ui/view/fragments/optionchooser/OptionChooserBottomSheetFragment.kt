/*
 * Shows a bottom sheet that lists the options passed in its arguments, marks the one at the
 * selected index, and on a tap reports that option to the listener and closes. onCreate reads the
 * arguments back from the Bundle. onCreateView then inflates the layout, sets the header, attaches
 * one Section to a Groupie adapter and fills that section with one OptionItem per option. The
 * listener is kept only in a field, not in the arguments, so a recreated instance has none until
 * setListener is called again.
 */
package evvelin.libraries.common.ui.view.fragments.optionchooser

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import evvelin.libraries.common.ui.databinding.FragmentOptionChooserBinding
import evvelin.libraries.common.ui.view.fragments.optionchooser.item.OptionItem
import evvelin.libraries.common.ui.view.fragments.optionchooser.model.FragmentOptionChooserArgs
import evvelin.libraries.common.ui.view.fragments.optionchooser.model.Option
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Section
class OptionChooserBottomSheetFragment<T : Option>
    : BottomSheetDialogFragment() {

    companion object {

        /**
         * Stores the args as fragment arguments so they survive recreation; onCreate reads them
         * back with fromBundle.
         */
        fun <T : Option> getInstance(args: FragmentOptionChooserArgs<T>) =
            OptionChooserBottomSheetFragment<T>().apply {
                arguments = args.toBundle()
            }

    }

    // View Binding
    private lateinit var binding: FragmentOptionChooserBinding

    /**
     * Set in onCreate, which runs before onCreateView, so the view setup can read it.
     */
    private lateinit var args: FragmentOptionChooserArgs<T>

    /**
     * Created once per fragment and added to the adapter in initializeViews; populateView replaces
     * its items with update.
     */
    private val contentSection = Section()

    /**
     * Stays null until setListener is called; a click then only dismisses the sheet.
     */
    private var listener: Listener<T>? = null

    // Life Cycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initializeArguments()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentOptionChooserBinding.inflate(inflater, container, false)

        initializeViews()
        populateView()

        return binding.root
    }

    // Setup
    private fun initializeArguments() {
        args = FragmentOptionChooserArgs.fromBundle(requireArguments())
    }

    private fun initializeViews() {
        binding.headerLabel.let {
            // Only a null title hides the header and its divider; an empty string still shows
            // both.
            if (args.title != null) {
                it.text = args.title
                it.visibility = View.VISIBLE
                binding.bottomSheetTitleDivider.visibility = View.VISIBLE
            } else {
                it.visibility = View.GONE
                binding.bottomSheetTitleDivider.visibility = View.GONE
            }
        }

        binding.rvOptions.let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = GroupieAdapter().apply {
                add(contentSection)
            }
        }
    }

    // Functional
    private fun populateView() {

        // The default selectedOptionIndex of -1, or any index outside the list, marks no row; with
        // index 2 only the third row is selected.
        contentSection.update(
            args.options.mapIndexed { index, option ->
                OptionItem(
                    option = option,
                    isSelected = args.selectedOptionIndex == index,
                    onItemClick = {
                        onItemClicked(option)
                    }
                )
            }
        )

    }

    /**
     * Called from the row's click callback; the listener hears the option before the sheet is
     * dismissed.
     */
    private fun onItemClicked(option: T) {
        listener?.onOptionItemClicked(option)
        dismiss()
    }

    // Event and Callbacks
    fun setListener(listener: Listener<T>) {
        this.listener = listener
    }

    interface Listener<T : Option> {

        fun onOptionItemClicked(option: T)

    }

}
