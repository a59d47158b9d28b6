package evvelin.hris.listeners

import androidx.recyclerview.widget.RecyclerView
import app.data.converter.ViewUtils
import com.ralrolor.evvelin.hris.fragment.EmployeeFragment

/**
 * On scrolling the user details sections,
 * move the toolbar up by scroll offset, and show the
 * toolbar animation shade only while the toolbar is fully shown.
 */
class ToolbarScrollListener(
    private val fragment: EmployeeFragment,
    private val minTranslationY: Float
) : RecyclerView.OnScrollListener() {
    /**
     * Scrolling down (positive dy) moves the toolbar up by dy. For example, translationY 0 with dy
     * 20 gives -20, then the clamp below.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // The result is clamped to minTranslationY..0. The shade shows only at 0, and the content
        // shade moves with the toolbar so both stay aligned.
        with(fragment.binding!!) {
            // Calculate the new translationY for the toolbar
            var translationY =
                employeeContentLayout.employeeToolbarSearchLayout.translationY - dy
            // Limit the translation within the allowed range
            translationY = when {
                // The lower bound is checked first, so it wins if minTranslationY is above 0.
                translationY <= minTranslationY -> minTranslationY
                translationY >= 0f -> 0f
                else -> translationY
            }
            // Show the shade only while the toolbar is fully shown
            ViewUtils.setVisible(employeeToolbarAnimationShade, translationY == 0f)
            // Apply the translation to the toolbar
            employeeContentLayout.employeeToolbarSearchLayout.translationY = translationY
            // Apply the translation to the content shade
            employeeContentLayout.contentShade.translationY = translationY
        }
    }
}
