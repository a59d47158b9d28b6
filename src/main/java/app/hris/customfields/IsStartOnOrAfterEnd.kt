/*
 * Predicate that is true when start is later than or equal to end.
 */
package app.hris.customfields

import java.util.Date

val isStartOnOrAfterEnd =
    { start: Date, end: Date -> start.after(end) || end == start }
