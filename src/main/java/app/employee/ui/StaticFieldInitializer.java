/*
 * Six shared Function0 instances, each built once in the static block with its own mode from 0 to
 * 5, for callers that need a zero-argument callback. Invoking any of them returns null and changes
 * no state.
 */
package app.employee.ui;

import kotlin.jvm.functions.Function0;

public final class StaticFieldInitializer implements Function0 {
    public static final StaticFieldInitializer profilePictureInit;
    public static final StaticFieldInitializer profilePictureInitAlt;
    public static final StaticFieldInitializer recruitInit;
    public static final StaticFieldInitializer recruitInitAlt;
    public static final StaticFieldInitializer taskListInit;
    public static final StaticFieldInitializer taskListInitAlt;
    
    static {
        profilePictureInit = new StaticFieldInitializer(0);
        profilePictureInitAlt = new StaticFieldInitializer(1);
        recruitInit = new StaticFieldInitializer(2);
        recruitInitAlt = new StaticFieldInitializer(3);
        taskListInit = new StaticFieldInitializer(4);
        taskListInitAlt = new StaticFieldInitializer(5);
    }

    public final int mode;

    public StaticFieldInitializer(int mode) {
        this.mode = mode;
    }

    // Every variant is a no-op callback.
    @Override
    public final Object invoke() {
        // Modes 0 to 4 each have their own case, while mode 5, and any other value passed to the
        // public constructor, reaches the default branch, which also returns null.
        switch (mode) {
            case 0:
                return null;
            case 1:
                return null;
            case 2:
                return null;
            case 3:
                return null;
            case 4:
                return null;
            default:
                return null;
        }
    }
}
