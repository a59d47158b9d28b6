/*
 * Holds shared instances: one Absent and one AbsentValue, a ResultCallback that declares no
 * members.
 */
package app.result;

public final class Absent<R> {
    public static final Absent<?> ABSENT = new Absent<>();
    public static final AbsentValue ABSENT_RESULT = new AbsentValue<>();

    public static final class AbsentValue<R> implements ResultCallback<R> {
    }
}
