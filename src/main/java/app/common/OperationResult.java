package app.common;

/**
 * Result of an operation.
 *
 * success = true → operation completed successfully
 * success = false → operation failed, check {@link #message} or {@link #throwable}
 */
public class OperationResult {

    public final boolean success;
    public final String message;
    public final Throwable throwable;

    /**
     * Shared success instance that holds no message or throwable.
     */
    public static final OperationResult SUCCESS = new OperationResult(true, null, null);

    /**
     * Fields are not cross-checked, so a success may carry a message and a failure may lack both.
     */
    public OperationResult(boolean success, String message, Throwable throwable) {
        this.success = success;
        this.message = message;
        this.throwable = throwable;
    }

    /** Shorthand for a failed result with message only. */
    public static OperationResult failure(String message) {
        return new OperationResult(false, message, null);
    }

    /** Shorthand for a failed result with message + throwable. */
    public static OperationResult failureWithCause(String message, Throwable t) {
        return new OperationResult(false, message, t);
    }

    public String getMessage() {
        return message;
    }
}
