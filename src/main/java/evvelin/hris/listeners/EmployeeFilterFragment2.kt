/*
 * Hosts the employee filter popup as a child fragment and forwards Apply, Cancel and Clear clicks
 * to a parent that implements FilterUpdateListener. A shared visibility flag on ViewUtils links
 * onViewCreated and filterInitCallback: while it is unset, the bottom bar is forced visible. The
 * first init callback sets the flag and applies the filter once. Search text is handled by
 * FilterSearchWatcher, and the results list reports emptiness to EmptyStateToggleListener, both of
 * which read this fragment's binding.
 */
package evvelin.hris.listeners

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.data.converter.ViewUtils
import app.ui.binding.EmployeeFilterBinding
import com.ralrolor.evvelin.R
import com.ralrolor.evvelin.hris.listener.FilterUpdateListener
import com.heapanalytics.android.internal.HeapInternal

class EmployeeFilterFragment2 : Fragment(), View.OnClickListener {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * The layout is inflated once, on first access, without a parent, so every onCreateView
     * returns this same root.
     */
    val binding : EmployeeFilterBinding by lazy {
        val viewRoot = layoutInflater.inflate(R.layout.fragment_employee_filter_popup,null,false)
        EmployeeFilterBinding.bind(viewRoot)
    }


    // Applies the filter once on first initialization, then notifies the parent
    val filterInitCallback: () -> Unit = {

        if (!ViewUtils.isVisibilityInitialized) {
            // The flag is set before the apply, so a repeated callback only notifies the parent.
            // The apply uses an unchecked cast, unlike the check that follows.
            ViewUtils.isVisibilityInitialized = true
            (parentFragment as FilterUpdateListener).onApplyClicked()
        }

        if (parentFragment is FilterUpdateListener) {
            (parentFragment as FilterUpdateListener).onFilterInitialized()
        }

    }

    override fun onClick(v: View) {
        // The click is recorded with Heap analytics before dispatch.
        HeapInternal.capture_android_view_View_OnClickListener_onClick(v)
        when (v.id) {

            // Each safe cast makes a click a no-op when the parent is not a FilterUpdateListener.
            R.id.applyButton ->      // Apply Filter
                (parentFragment as? FilterUpdateListener)?.apply {
                    onApplyClicked()
                }

            R.id.cancelButton -> // Cancel Filter
                (parentFragment as? FilterUpdateListener)?.apply {
                    onCancelClicked()
                }

            R.id.clearButton -> // Clear Filter
                (parentFragment as? FilterUpdateListener)?.apply {
                    onClearClicked()
                }

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun onViewCreated(
        view : View,
        savedInstanceState : Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding.bottomLayout.apply {
            // handle initial visibility
            if (!ViewUtils.isVisibilityInitialized) {
                // Once the flag is set, the bar keeps whatever visibility the layout gives it.
                ViewUtils.setVisible(root, true)
            }
            applyButton.setOnClickListener(this@EmployeeFilterFragment2)
            cancelButton.setOnClickListener(this@EmployeeFilterFragment2)
            clearButton.setOnClickListener(this@EmployeeFilterFragment2)
        }


        binding.localSearchFilter.addTextChangedListener(FilterSearchWatcher(this))

        // Drawable alpha runs from 0 to 255, so 102 leaves the container background about 40%
        // opaque.
        binding.bottomLayoutContainer.background.alpha  = 102

        // The results flow calls this to switch between the empty state and the scroll view.
        binding.filterResultsFlow.emptyStateListener = EmptyStateToggleListener(this)
    }

    /**
     * Shows the clear button while something is selected.
     */
    fun setClearButtonVisible(selected: Boolean) =
        ViewUtils.setGone(binding.bottomLayout.clearButton, !selected)



}
