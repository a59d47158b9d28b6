/*
 * Turns leave types, policy mappings and balance view states into the rows of the balances screen,
 * and supplies the colored dot and the dp conversion those rows draw with.
 * getLeaveBalanceListForLeaveType runs each leave type through getLeaveBalanceForLeaveType. That
 * method keeps a type only when its first matching mapping allows leave and a view state with the
 * same id exists, and fills that view state's overflow, unlimited flag and balance.
 * getFutureLeavePolicyList instead builds one loading placeholder per leave type.
 */
package evvelin.features.timeoff.ui.balances.helper

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.util.DisplayMetrics
import evvelin.features.timeoff.ui.balances.model.FutureTimeOffInfo
import evvelin.features.timeoff.ui.balances.model.LeaveBalanceViewState
import evvelin.features.timeoff.ui.balances.model.TimeOffInfo
import evvelin.features.timeoff.ui.common.utils.TimeOffUtils
import evvelin.libraries.common.business.data.model.timeoff.LeavePolicyTypeMapping
import evvelin.libraries.common.business.data.model.timeoff.LeaveType
import evvelin.libraries.common.business.data.model.timeoff.LeaveUnitsType
import java.util.ArrayList
import java.util.regex.Pattern

object TimeOffBalanceHelper {
    const val SOLID_CIRCLE_DP = 11.0f


    /**
     * Returns null when an input is missing, the mapping list is empty, no mapping allows leave,
     * or no view state matches. Otherwise it returns the matched view state after changing it, so
     * the object in the caller's list changes too.
     */
    private fun getLeaveBalanceForLeaveType(
        listItem: LeaveType?,
        leavePolicyTypeMappings: List<LeavePolicyTypeMapping>?,
        leaveBalanceViewState: List<LeaveBalanceViewState>?,
        leaveUnitsType: LeaveUnitsType,
        shouldRoundOff: Boolean
    ): LeaveBalanceViewState? {
        if (listItem == null || leavePolicyTypeMappings == null || leavePolicyTypeMappings.isEmpty() || leaveBalanceViewState == null) {
            return null
        }
        var leavePolicyTypeMapping: LeavePolicyTypeMapping? = null
        var containsLeaveAllowed = false
        // Only the first mapping for this leave type is considered
        for (mapping in leavePolicyTypeMappings) {
            if (mapping != null && mapping.leaveTypeId == listItem.id) {
                val mayBeLeavesPerYear = mapping.leavesPerYear
                // A mapping allows leave when leavesPerYear is present and at least zero, or when
                // it is absent or negative but the mapping is unlimited. For example, -1 with
                // unlimited false makes the method return null.
                if (mayBeLeavesPerYear == null || mayBeLeavesPerYear.toFloat() < 0.0f) {
                    if (mapping.unlimited) {
                        containsLeaveAllowed = true
                    }
                } else {
                    containsLeaveAllowed = true
                }
                leavePolicyTypeMapping = mapping
                break
            }
        }
        if (!containsLeaveAllowed) {
            return null
        }
        var mayBeLeaveBalanceViewState: LeaveBalanceViewState? = null
        for (viewState in leaveBalanceViewState) {
            // View state ids are strings, so the numeric leave type id is compared through
            // toString.
            if (viewState != null && viewState.leaveTypeId == listItem.id.toString()) {
                mayBeLeaveBalanceViewState = viewState
                break
            }
        }
        if (mayBeLeaveBalanceViewState == null) {
            return null
        }
        // The !! holds because containsLeaveAllowed only becomes true after a mapping is stored. A
        // missing overflowDays becomes 0.0.
        val mayBeOverFlow = leavePolicyTypeMapping!!.overflowDays
        val overFlow = if (mayBeOverFlow != null) mayBeOverFlow else 0.0
        mayBeLeaveBalanceViewState.overflowDays = overFlow
        mayBeLeaveBalanceViewState.unlimited = leavePolicyTypeMapping.unlimited
        // The balance is credits minus availed, e.g. 10.0 and 4.5 give 5.5 before formatBalance
        // applies the unit type and rounding.
        val totalBalance = mayBeLeaveBalanceViewState.leaveCredits - mayBeLeaveBalanceViewState.leavesAvailed
        mayBeLeaveBalanceViewState.totalLeaveBalance =
            TimeOffUtils.formatBalance(leaveUnitsType, shouldRoundOff, totalBalance)
        return mayBeLeaveBalanceViewState
    }

    /**
     * Returns null for an empty leave type list or a missing or empty mapping list. Mappings are
     * not matched per type, so every non-null type gets a row in loading status with an empty
     * balance.
     */
    fun getFutureLeavePolicyList(
        leaveTypeList: List<LeaveType>,
        leavePolicyTypeMappings: List<LeavePolicyTypeMapping>?
    ): List<FutureTimeOffInfo>? {
        if (leaveTypeList.isEmpty() || leavePolicyTypeMappings == null || leavePolicyTypeMappings.isEmpty()) {
            return null
        }
        val futureTimeOffLeaveBalanceViewStateList = ArrayList<FutureTimeOffInfo>()

        for (listItem in leaveTypeList) {
            if (listItem != null) {
                futureTimeOffLeaveBalanceViewStateList.add(
                    FutureTimeOffInfo(
                        listItem.id,
                        listItem.color,
                        listItem.name,
                        listItem.frequent,
                        FutureTimeOffInfo.STATUS_LOADING,
                        ""
                    )
                )
            }

        }
        return futureTimeOffLeaveBalanceViewStateList
    }

    /**
     * Keeps the order of leaveTypeList and skips the types that getLeaveBalanceForLeaveType
     * rejects, so the result can be empty but is never null.
     */
    fun getLeaveBalanceListForLeaveType(
        leaveTypeList: List<LeaveType>,
        listOfLeavePolicyTypeMapping: List<LeavePolicyTypeMapping>?,
        listOfLeaveBalanceViewState: List<LeaveBalanceViewState>?,
        leaveUnitsType: LeaveUnitsType,
        shouldRoundOffHours: Boolean
    ): List<TimeOffInfo> {

        val leaveBalanceList = ArrayList<TimeOffInfo>()
        for (listItem in leaveTypeList) {
            if (listItem != null) {
                val mayBeLeaveBalanceViewStateForLeave: LeaveBalanceViewState = getLeaveBalanceForLeaveType(
                    listItem,
                    listOfLeavePolicyTypeMapping,
                    listOfLeaveBalanceViewState,
                    leaveUnitsType,
                    shouldRoundOffHours
                ) ?: continue
                leaveBalanceList.add(
                    TimeOffInfo(
                        listItem.color,
                        listItem.name, mayBeLeaveBalanceViewStateForLeave, listItem.frequent
                    )
                )
            }
        }
        return leaveBalanceList
    }

    /**
     * The intrinsic size is truncated to whole pixels, e.g. 27.5 becomes 27.
     */
    fun getSolidCircle(color: String, sizeInPx: Float): ShapeDrawable {
        val parseColor: Int = parseColor(color)
        val shapeDrawable = ShapeDrawable(OvalShape())
        shapeDrawable.intrinsicWidth = sizeInPx.toInt()
        shapeDrawable.intrinsicHeight = sizeInPx.toInt()
        shapeDrawable.paint.color = parseColor
        return shapeDrawable
    }

    fun parseColor(rgbColor: String?): Int {
        val pureColor: Int
        // A null color falls back to blue; a string Color.parseColor cannot read makes it throw
        // IllegalArgumentException.
        val colorString: String = rgbColor ?: return Color.BLUE
        // Strings shorter than COLOR_LENGTH are treated as shorthand, e.g. "#f0a" becomes
        // "#ff00aa"; a string the pattern does not match is passed on unchanged.
        if (colorString.length < COLOR_LENGTH) {
            // Expand shorthand #RGB into #RRGGBB
            val colorSixDigitsRegex = Pattern.compile("#([0-9a-fA-F])([0-9a-fA-F])([0-9a-fA-F])")
            val colorSixDigits: String = colorSixDigitsRegex.matcher(colorString)
                .replaceAll("#$1$1$2$2$3$3")
            pureColor = Color.parseColor(colorSixDigits)
        } else {
            pureColor = Color.parseColor(colorString)
        }
        return pureColor
    }

    @JvmStatic
    fun convertDpToPx(context: Context, dp: Float): Float {
        val metrics: DisplayMetrics = context.resources.displayMetrics
        return dp * metrics.density
    }

}

/**
 * File-private threshold below which parseColor tries the shorthand expansion.
 */
private const val COLOR_LENGTH = 6
