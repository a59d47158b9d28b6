/*
 * Shows or hides the org chart's sticky row container based on scroll direction, comparing each
 * scrollY with the previous one. Scrolling down while isFirstLoad is set and the row is fully
 * visible hides a visible container and clears the flag. Otherwise, while the flag is clear and
 * the row is not fully visible, the container is shown and the flag set. The flag stops each
 * branch from repeating until the other has run.
 */
package evvelin.hris.listeners

import android.view.View
import android.view.ViewTreeObserver
import androidx.core.widget.NestedScrollView
import com.ralrolor.evvelin.hris.fragment.OrgChartFragment
import evvelin.libraries.common.ui.helper.extension.android.hide

class OrgChartStickyRowListener(
    private val scrollView: NestedScrollView,
    private val fragment: OrgChartFragment,
    private val stickyRow: View
) : ViewTreeObserver.OnScrollChangedListener {
    private var lastScrollY = 0
    override fun onScrollChanged() {
        // Equal positions fall to the else branch, so 120 after 120 counts as not scrolling down.
        if (scrollView.scrollY > lastScrollY) {
            if (fragment.isFirstLoad && fragment.isViewFullyVisible(stickyRow)) {
                with(fragment) {
                    val container = binding.orgChartStickyRowContainer
                    if (container.visibility == View.VISIBLE) {
                        container.hide(true)
                        isFirstLoad = false
                    }
                }
            }
        } else {
            if (!fragment.isFirstLoad && !fragment.isViewFullyVisible(stickyRow)) {
                with(fragment) {
                    val container = binding.orgChartStickyRowContainer
                    container.visibility = View.VISIBLE
                    isFirstLoad = true
                }
            }
        }
        // Saved on every call so the next direction is judged against this position.
        lastScrollY = scrollView.scrollY
    }
}
