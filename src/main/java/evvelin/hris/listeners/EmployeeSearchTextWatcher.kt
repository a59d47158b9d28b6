/*
 * Drives the people search as the user types. Each change builds a search key from the trimmed
 * text and resets the result UI when the term is empty and no users are selected. It then
 * schedules the search one second later and shows or hides the clear button. The fragment's
 * handler holds at most one pending search, because each change clears the handler's queue before
 * posting the shared runnable again.
 */
package evvelin.hris.listeners

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.ralrolor.evvelin.hris.fragment.EmployeeSearchFragment
import com.ralrolor.evvelin.R

class EmployeeSearchTextWatcher(private val fragment: EmployeeSearchFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // The trim predicate strips spaces and control characters from both ends.
        val searchKey = fragment.buildSearchKey(s.toString().trim { it <= ' ' })
        if (searchKey.searchTerm.isEmpty() && fragment.selectedUsers.size == 0) {
            fragment.showNoResults(false)
            fragment.setResultsLabelVisibility(View.GONE)

            // The shimmer is shown only when the activity's intent lacks a true
            // show_recently_visited_card extra; a missing extra counts as false.
            if (!fragment.requireActivity().intent.getBooleanExtra("show_recently_visited_card", false)) {
                fragment.setShimmerVisible(true)
            }
        }

        // Debounce: only the latest search key is run after the delay
        val currentSearchRunnable = fragment.searchRunnable
        fragment.handler.removeCallbacksAndMessages(null)
        // The same runnable is reused, so the key set here is what it searches: typing "a" then
        // "b" within a second runs only "ab".
        currentSearchRunnable.searchKey = searchKey
        fragment.handler.postDelayed(currentSearchRunnable, 1000)

        if (searchKey.searchTerm.isNotEmpty()) {
            fragment.requireView().findViewById<View>(R.id.searchClear)?.visibility = View.VISIBLE
        } else {
            fragment.requireView().findViewById<View>(R.id.searchClear)?.visibility = View.GONE
        }
        fragment.updateRecentlyVisitedCard()
    }

    override fun afterTextChanged(s: Editable) {}
}
