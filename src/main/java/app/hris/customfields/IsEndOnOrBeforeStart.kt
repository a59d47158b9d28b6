/*
 * Predicate that is true when end precedes or equals start.
 */
package app.hris.customfields

import java.util.Date

val isEndOnOrBeforeStart =
    { start: Date, end: Date -> end.before(start) || end == start }
