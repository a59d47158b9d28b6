/*
 * Builds one balance row per leave type in a policy, on the injected IO dispatcher, by joining the
 * policy's leave types to their type mappings and to the user's balances. The join uses the leave
 * type id as a string. A row is kept only when both a mapping and a balance exist for that type,
 * and rows follow the policy's own type order. The remaining balance and the overflow figure both
 * start from credits minus availed. Each is rounded through TimeOffUtils.formatBalance using the
 * policy's leave unit and the account's half-day setting.
 */
package evvelin.features.timeoff.ui.apply.helper.mapper

import evvelin.features.timeoff.data.model.LeaveBalance
import evvelin.features.timeoff.ui.apply.model.LeaveTypeBalanceUIModel
import evvelin.features.timeoff.ui.common.utils.TimeOffUtils
import evvelin.libraries.common.business.data.model.common.Account
import evvelin.libraries.common.business.data.model.timeoff.LeavePolicy
import evvelin.libraries.common.business.data.model.timeoff.LeavePolicyTypeMapping
import evvelin.libraries.common.business.data.model.timeoff.LeaveUnitsType
import evvelin.libraries.common.business.di.qualifier.IoDispatcher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class LeaveTypeBalanceUIMapper(@IoDispatcher private val dispatcher: CoroutineDispatcher) {

    suspend fun map(
        account: Account,
        leavePolicy: LeavePolicy,
        leaveBalances: List<LeaveBalance>
    ): List<LeaveTypeBalanceUIModel> = withContext(dispatcher) {
        val list = ArrayList<LeaveTypeBalanceUIModel>()
        val halfLeavesAllowed = account.halfDayLeaves
        val leaveUnit = leavePolicy.leaveUnitsTypeEnum
        // This and the mappings lookup below throw a NullPointerException when the policy has no
        // leave types or no type mappings, so callers must pass a fully loaded policy.
        val leaveTypes = leavePolicy.leaveTypes!!

        // Mapping ids are turned into strings so both maps share the string key used for balances;
        // when ids repeat, associateBy keeps the last entry.
        val mappings = leavePolicy.leavePolicyTypeMappings!!.associateBy { it.leaveTypeId.toString() }
        val balances: Map<String, LeaveBalance> = leaveBalances.associateBy { it.leaveTypeId }

        for (leaveType in leaveTypes) {
            val mapping = mappings["${leaveType.id}"]
            val balance = balances["${leaveType.id}"]

            // A type missing either its mapping or its balance is dropped from the result, not
            // shown with a zero balance.
            if (mapping != null && balance != null) {
                list.add(
                    LeaveTypeBalanceUIModel(
                        id = "${leaveType.id}",
                        name = leaveType.name,
                        color = leaveType.color,
                        frequent = leaveType.frequent,
                        unlimited = mapping.unlimited,
                        leaveBalanceAvailable = getLeaveBalanceAvailable(leaveUnit, halfLeavesAllowed, balance),
                        overflowBalanceAvailable = getOverflowBalanceAvailable(
                            leaveUnit,
                            halfLeavesAllowed,
                            balance,
                            mapping
                        ),
                        overflowDays = mapping.overflowDays,
                        userInWaitingPeriod =
                        balance.userInWaitingPeriod,
                        userWaitingPeriodEndDate =
                        balance.userWaitingPeriodEndLocalDate
                    )
                )
            }
        }

        list
    }

    private fun getLeaveBalanceAvailable(
        leaveUnit: LeaveUnitsType,
        halfLeavesAllowed: Boolean,
        balance: LeaveBalance
    ): Double {
        // The raw number goes negative when more was availed than credited, for example 10 credits
        // and 12 availed gives -2.
        return TimeOffUtils.formatBalance(
            leaveUnitsType = leaveUnit,
            allowHalfDayLeaves = halfLeavesAllowed,
            rawNumber = balance.leaveCredits - balance.leavesAvailed
        )
    }

    private fun getOverflowBalanceAvailable(
        leaveUnit: LeaveUnitsType,
        halfLeavesAllowed: Boolean,
        balance: LeaveBalance,
        mapping: LeavePolicyTypeMapping,
    ): Double {
        // Overflow shrinks by any deficit. With 5 overflow days, 10 credits and 12 availed,
        // available is -2, so the raw value is 3. With 8 availed, available is 2 and the raw value
        // stays 5. Missing overflow days count as 0.
        val availableBalance = balance.leaveCredits - balance.leavesAvailed
        return TimeOffUtils.formatBalance(
            leaveUnitsType = leaveUnit,
            allowHalfDayLeaves = halfLeavesAllowed,
            rawNumber = (mapping.overflowDays
                ?: 0.0) + if (availableBalance < 0) availableBalance else 0.0
        )
    }
}
