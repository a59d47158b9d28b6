/*
 * Hides the keyboard tied to the search hint field as soon as the user starts dragging the result
 * list; the settling and idle states do nothing.
 */
package evvelin.hris.listeners

import androidx.recyclerview.widget.RecyclerView
import com.ralrolor.evvelin.hris.fragment.EmployeeSearchFragment

class EmployeeSearchScrollListener(private val fragment: EmployeeSearchFragment) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if(newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            // binding must be non-null when a drag starts, or this throws.
            fragment.hideKeyboard(fragment.binding!!.searchPeopleHint)
        }
    }
}
