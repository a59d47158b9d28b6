/*
 * Checks that TimeOffEventHelper.getTimeOffEventType maps each code from 101 upward to a
 * TimeOffEventEnum constant in declaration order, and any code outside that span to NONE. It also
 * checks that the codes from the helper's two getters map back to their constants.
 */
package evvelin.features.timeoff.data.helper

import evvelin.features.timeoff.data.helper.TimeOffEventHelper.TimeOffEventEnum
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Statement ledger event codes.
 */
class TimeOffEventHelperTest {

    @Test
    fun statementEventCodesMapInOrderFrom101AndUnknownCodesToNone() {
        // NONE is excluded, so the 26 named constants cover codes 101 through 126.
        val named = TimeOffEventEnum.values().filter { it != TimeOffEventEnum.NONE }
        assertEquals(26, named.size)
        named.forEachIndexed { i, event ->
            assertEquals("code ${101 + i}", event, TimeOffEventHelper.getTimeOffEventType(101 + i))
        }
        // 100 lies just below the first code and 127 just past the last, so both map to NONE.
        assertEquals(TimeOffEventEnum.NONE, TimeOffEventHelper.getTimeOffEventType(100))
        assertEquals(TimeOffEventEnum.NONE, TimeOffEventHelper.getTimeOffEventType(127))
        // The getters return codes, not constants, so each is passed back through the lookup to
        // check the round trip.
        assertEquals(TimeOffEventEnum.CURRENT_BALANCE, TimeOffEventHelper.getTimeOffEventType(TimeOffEventHelper.getCurrentBalanceEnum()))
        assertEquals(TimeOffEventEnum.BALANCE, TimeOffEventHelper.getTimeOffEventType(TimeOffEventHelper.getBalanceEnum()))
    }
}
