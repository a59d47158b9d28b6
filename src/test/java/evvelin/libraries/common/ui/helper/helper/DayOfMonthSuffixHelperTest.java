/*
 * Checks the day-of-month helper's English ordinal suffixes, covering both the last-digit cases
 * and the teens.
 */
package evvelin.libraries.common.ui.helper.helper;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DayOfMonthSuffixHelperTest {
    private final DayOfMonthSuffixHelper helper = new DayOfMonthSuffixHelper();

    @Test
    public void teensTakeThWhileOtherDaysFollowTheirLastDigit() {
        assertEquals("1st", helper.getDayOfMonthSuffix(1));
        // 12 and 13 end in 2 and 3 but still take th, so going by the last digit alone would give
        // 12nd and 13rd.
        assertEquals("12th", helper.getDayOfMonthSuffix(12));
        assertEquals("13th", helper.getDayOfMonthSuffix(13));
        assertEquals("22nd", helper.getDayOfMonthSuffix(22));
        assertEquals("23rd", helper.getDayOfMonthSuffix(23));
        assertEquals("30th", helper.getDayOfMonthSuffix(30));
    }
}
