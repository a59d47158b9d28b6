/*
 * Observes one of two feeds for the org chart fragment, chosen by mode. In mode 0 it shows a
 * filtered error and sets the shimmer state; on error code 10001 with no org chart loaded yet, it
 * also hides the hierarchy and adds a no-internet fragment. In any other mode it reacts to
 * connectivity changes by removing that fragment and reloading the chart.
 */
package evvelin.hris.listeners

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer
import app.data.converter.ViewUtils
import com.ralrolor.evvelin.R
import com.ralrolor.evvelin.hris.fragment.EmployeeNoInternetErrorFragment
import com.ralrolor.evvelin.hris.fragment.OrgChartFragment
import app.employee.form.EmployeeFormSections
import evvelin.libraries.common.business.data.model.common.ErrorResponse

class OrgChartObserver(
    private val orgChartFragment: OrgChartFragment,
    private val mode: Int,
) : Observer<Any?> {
    override fun onChanged(data: Any?) {
        when (mode) {
            0 -> {
                val errorResponse = data as ErrorResponse?
                orgChartFragment.showErrorFiltered(
                    orgChartFragment.requireView() as ViewGroup,
                    errorResponse,
                    false
                )
                ViewUtils.setShimmerState(
                    orgChartFragment.binding.orgChartShimmerLayout,
                    true
                )
                // All four checks must hold: no org chart value yet, code exactly 10001, and a
                // fragment that still has a view and is added, so the child transaction runs only
                // on a live fragment.
                if (orgChartFragment.viewModel.getOrgChart().value == null &&
                    errorResponse?.ErrorCode != null && errorResponse.ErrorCode == "10001" && orgChartFragment.view != null && orgChartFragment.isAdded) {
                    orgChartFragment.binding.orgChartHierarchy.visibility =
                        View.GONE
                    val fragmentTransaction: FragmentTransaction =
                        orgChartFragment.childFragmentManager.beginTransaction()
                    // Looking the fragment up by its tag first keeps repeated errors from adding a
                    // second copy.
                    val isNetworkErrorFragAdded =
                        orgChartFragment.childFragmentManager.findFragmentByTag("EmployeeNoInternetErrorFragment") != null

                    if (!isNetworkErrorFragAdded) {
                        fragmentTransaction.add(
                            R.id.orgChartFrameLayout,
                            EmployeeNoInternetErrorFragment(),
                            "EmployeeNoInternetErrorFragment"
                        )
                        fragmentTransaction.commit()
                    }
                }
            }
            else -> {
                val isNetworkConnected = data as Boolean
                // A true value is checked again against the device's current connection before the
                // no-internet fragment is removed and the chart reloaded for userId; false does
                // nothing.
                if (isNetworkConnected) {
                    if (EmployeeFormSections.isNetworkConnected(orgChartFragment.requireActivity())) {
                        orgChartFragment.removeNoInternetFragment()
                        orgChartFragment.loadOrgChart(orgChartFragment.userId)
                    }
                }
            }
        }
    }
}
