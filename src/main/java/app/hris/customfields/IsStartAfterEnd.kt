/*
 * Predicate that is true only when start is strictly later than end.
 */
package app.hris.customfields

import java.util.Date

val isStartAfterEnd =
    { start: Date, end: Date -> start.after(end) }
