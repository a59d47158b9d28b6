package enums;

/**
 * Helpers for enums kept as plain ints whose values count up from 1.
 */
public final class IntEnums {

    private IntEnums() {
    }

    /**
     * Zero-based position of an int enum value: 1 gives 0, 2 gives 1, and so on.
     */
    public static int ordinal(int value) {
        return value - 1;
    }

    /**
     * Every value of an int enum with count members, in order: 1 through count.
     */
    public static int[] values(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }
}
