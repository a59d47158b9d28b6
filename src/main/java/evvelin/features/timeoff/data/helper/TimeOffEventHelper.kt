/*
 * Turns the numeric event codes into TimeOffEventEnum values. The private codes run from 101 to
 * 126, one for each enum entry except NONE, and getTimeOffEventType matches them in a single when
 * expression. Any code outside that range, including zero or negative values, falls to NONE. Two
 * getters expose the raw codes for CURRENT_BALANCE and BALANCE, so callers can compare an API code
 * with them without going through the enum.
 */
package evvelin.features.timeoff.data.helper

/*
* Defines the possible events for the time off history and maps
* the event codes returned by the API to them.
*/

object TimeOffEventHelper {

  // Event types for audit logs; change them carefully,
  // as the codes below must correspond to the respective enums.
  enum class TimeOffEventEnum {
    /**
     * The mapping relies on explicit when branches rather than ordinal, so reordering these
     * entries leaves getTimeOffEventType's results unchanged.
     */
    NEW_POLICY_ASSIGNED, ACCRUAL_CREDITED,
    POLICY_PERIOD_CLOSING,
    CARRY_OVER_LAPSED,
    CARRY_OVER_EXPIRED,
    LEAVE_LAPSED,
    LEAVE_TYPE_ASSIGNED,
    LEAVE_TYPE_REMOVED,
    LEAVE_REQUESTED,
    LEAVE_APPLIED,
    LEAVE_REJECTED,
    LEAVE_CANCELLED,
    BALANCE_ADJUSTED,
    BALANCE_IMPORTED,
    LEAVE_CLAWBACKED,
    CLAWBACK_REVOKED,
    TERMINATION_DATE_CHANGED,
    LEAVE_CANCELLED_DUE_TO_EXIT,
    JOINING_DATE_CHANGED,
    LEAVE_REMOVED,
    POLICY_CHANGED,
    BALANCE_TRANSFER,
    CURRENT_BALANCE,
    BALANCE,
    BALANCE_LAPSED,
    BALANCE_CARRY_OVER,
    /**
     * NONE has no code of its own and is returned for every code outside 101..126.
     */
    NONE
  }

  /**
   * Each code has to stay unique: the first matching when branch wins, so a duplicated value would
   * make the later branch unreachable.
   */
  private const val NEW_POLICY_ASSIGNED = 101
  private const val ACCRUAL_CREDITED = 102
  private const val POLICY_PERIOD_CLOSING = 103
  private const val CARRY_OVER_LAPSED = 104
  private const val CARRY_OVER_EXPIRED = 105
  private const val LEAVE_LAPSED = 106
  private const val LEAVE_TYPE_ASSIGNED = 107
  private const val LEAVE_TYPE_REMOVED = 108
  private const val LEAVE_REQUESTED = 109
  private const val LEAVE_APPLIED = 110
  private const val LEAVE_REJECTED = 111
  private const val LEAVE_CANCELLED = 112
  private const val BALANCE_ADJUSTED = 113
  private const val BALANCE_IMPORTED = 114
  private const val LEAVE_CLAWBACKED = 115
  private const val CLAWBACK_REVOKED = 116
  private const val TERMINATION_DATE_CHANGED = 117
  private const val LEAVE_CANCELLED_DUE_TO_EXIT = 118
  private const val JOINING_DATE_CHANGED = 119
  private const val LEAVE_REMOVED = 120
  private const val POLICY_CHANGED = 121
  private const val BALANCE_TRANSFER = 122
  /**
   * These two codes are also returned as plain Ints by getCurrentBalanceEnum and getBalanceEnum.
   */
  private const val CURRENT_BALANCE = 123
  private const val BALANCE = 124
  private const val BALANCE_LAPSED = 125
  private const val BALANCE_CARRY_OVER = 126


  // Maps API event codes to the enums defined here.

  fun getTimeOffEventType(eventCode: Int): TimeOffEventEnum {
    // Branch order does not affect the result because the codes are distinct; for example, 121
    // yields POLICY_CHANGED even though it is listed second, and 127 yields NONE.
    return when (eventCode) {
        NEW_POLICY_ASSIGNED -> TimeOffEventEnum.NEW_POLICY_ASSIGNED
        POLICY_CHANGED -> TimeOffEventEnum.POLICY_CHANGED
        ACCRUAL_CREDITED -> TimeOffEventEnum.ACCRUAL_CREDITED
        POLICY_PERIOD_CLOSING -> TimeOffEventEnum.POLICY_PERIOD_CLOSING
        CARRY_OVER_LAPSED -> TimeOffEventEnum.CARRY_OVER_LAPSED
        CARRY_OVER_EXPIRED -> TimeOffEventEnum.CARRY_OVER_EXPIRED
        LEAVE_LAPSED -> TimeOffEventEnum.LEAVE_LAPSED
        LEAVE_TYPE_ASSIGNED -> TimeOffEventEnum.LEAVE_TYPE_ASSIGNED
        LEAVE_TYPE_REMOVED -> TimeOffEventEnum.LEAVE_TYPE_REMOVED
        LEAVE_REQUESTED -> TimeOffEventEnum.LEAVE_REQUESTED
        LEAVE_APPLIED -> TimeOffEventEnum.LEAVE_APPLIED
        LEAVE_REJECTED -> TimeOffEventEnum.LEAVE_REJECTED
        LEAVE_CANCELLED -> TimeOffEventEnum.LEAVE_CANCELLED
        BALANCE_ADJUSTED -> TimeOffEventEnum.BALANCE_ADJUSTED
        BALANCE_IMPORTED -> TimeOffEventEnum.BALANCE_IMPORTED
        LEAVE_CLAWBACKED -> TimeOffEventEnum.LEAVE_CLAWBACKED
        CLAWBACK_REVOKED -> TimeOffEventEnum.CLAWBACK_REVOKED
        TERMINATION_DATE_CHANGED -> TimeOffEventEnum.TERMINATION_DATE_CHANGED
        LEAVE_CANCELLED_DUE_TO_EXIT -> TimeOffEventEnum.LEAVE_CANCELLED_DUE_TO_EXIT
        JOINING_DATE_CHANGED -> TimeOffEventEnum.JOINING_DATE_CHANGED
        LEAVE_REMOVED -> TimeOffEventEnum.LEAVE_REMOVED
        BALANCE_TRANSFER -> TimeOffEventEnum.BALANCE_TRANSFER
        CURRENT_BALANCE -> TimeOffEventEnum.CURRENT_BALANCE
        BALANCE -> TimeOffEventEnum.BALANCE
        BALANCE_LAPSED -> TimeOffEventEnum.BALANCE_LAPSED
        BALANCE_CARRY_OVER -> TimeOffEventEnum.BALANCE_CARRY_OVER
        else -> TimeOffEventEnum.NONE
      }
  }

  /**
   * These return 123 and 124, so a caller can check an incoming code directly against them.
   */
  fun getCurrentBalanceEnum(): Int = CURRENT_BALANCE
  fun getBalanceEnum(): Int = BALANCE
}
